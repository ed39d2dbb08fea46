/*
 * Opens the product list in best-seller mode: it sets the static list title and list type 1, then
 * shows a new ProductListFragment.
 */
package app.ui;

import android.view.View;

import app.ui2.AppConstants;

import zenlerix.com.R;

public class BestSellerClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public BestSellerClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ProductListFragment.title = fragment.a(R.string.best_seller_product);
        // Both statics are assigned before showFragment runs, so they already hold these values
        // when the new fragment is shown.
        AppConstants.listType = 1;
        fragment.showFragment(new ProductListFragment(), null);
    }
}
