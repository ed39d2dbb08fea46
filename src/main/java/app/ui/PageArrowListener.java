/*
 * Steps ProductDetailFragment's image pager by one page. A positive pageIndex moves forward and
 * any other value moves back. Each direction stops at its end.
 */
package app.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageArrowListener implements View.OnClickListener {
    public final ProductDetailFragment fragment;
    public final int pageIndex;

    public PageArrowListener(ProductDetailFragment fragment, int pageIndex) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    @Override public void onClick(View v) {
        ViewPager pager = ProductDetailFragment.getImagePager(fragment);
        if (pageIndex > 0) {
            // getCount() - 1 is the last index; with 5 images, a press while on page 4 returns
            // without moving.
            if (pager.getCurrentItem() >= pager.getAdapter().getCount() - 1) {
                return;
            } // [end] if
            pager.setCurrentItem(
                    pager.getCurrentItem() + 1);
        }
        else {
            // Page 0 is the first image, so a back press there does nothing.
            if (pager.getCurrentItem() <= 0) {
                return;
            } // [end] if
            pager.setCurrentItem(
                    pager.getCurrentItem() - 1);
        } // [end] else
    } // [end] onClick()
}
