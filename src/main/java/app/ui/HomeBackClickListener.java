/*
 * Back action for ProductListFragment. While HomeActivity.subPageOpen is set, it opens a new
 * HomeFragment through showFragment; otherwise it calls onBackPressed on the fragment's i().
 */
package app.ui;

import android.view.View;

import zenlerix.com.HomeActivity;

public class HomeBackClickListener implements View.OnClickListener {

    public final ProductListFragment fragment;

    public HomeBackClickListener(ProductListFragment productListFragment) {
        this.fragment = productListFragment;
    }

    @Override
    public void onClick(View v) {

        if(HomeActivity.subPageOpen) {
            fragment.showFragment(new HomeFragment(), null);
        } else {
            fragment.i().onBackPressed();
        }


    }
}
