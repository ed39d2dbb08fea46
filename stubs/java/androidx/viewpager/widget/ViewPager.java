// Stand-in for AndroidX ViewPager: shows the adapter's page at the current index, one page at a time.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private int current;
    private Object page;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        dropPage();
        this.adapter = adapter;
        current = 0;
        showPage();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null) {
            current = item;
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current && page != null) {
            return;
        }
        dropPage();
        current = item;
        showPage();
    }

    private void showPage() {
        if (adapter != null && adapter.getCount() > 0) {
            // Only the current page is instantiated; the library also builds the pages within
            // offscreenPageLimit, one on each side by default.
            page = adapter.instantiateItem(this, current);
        }
    }

    private void dropPage() {
        if (page != null) {
            adapter.destroyItem(this, current, page);
            page = null;
        }
    }
}
