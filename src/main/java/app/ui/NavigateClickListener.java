/*
 * Opens a new FilterFragment through ProductListFragment's showFragment on every click.
 */
package app.ui;

import android.view.View;

public class NavigateClickListener implements View.OnClickListener {

    public final ProductListFragment fragment;

    public NavigateClickListener(ProductListFragment productListFragment) {
        this.fragment = productListFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showFragment(new FilterFragment(), null);
    }
}
