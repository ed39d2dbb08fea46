/*
 * Jumps ProductDetailFragment's image pager straight to the page index given at construction, so
 * each page target needs its own listener instance.
 */
package app.ui;

import android.view.View;

public class PageSelectListener implements View.OnClickListener {

    public final ProductDetailFragment fragment;
    public final int pageIndex;

    public PageSelectListener(ProductDetailFragment fragment, int pageIndex) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    @Override public void onClick(View v) {
        ProductDetailFragment.getImagePager(fragment).setCurrentItem(pageIndex);
    } // [end] onClick()
}
