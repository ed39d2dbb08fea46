// Stand-in for AndroidX PagerAdapter: makes and drops the view of one page at a time for the ViewPager stand-in.
package androidx.viewpager.widget;

import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    // Adds the page's view to the container and returns the object that stands for the page.
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);
}
