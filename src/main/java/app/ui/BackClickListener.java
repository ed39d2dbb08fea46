/*
 * Back-arrow handler for ProductDetailFragment. When the static HomeActivity.subPageOpen is true
 * it shows a new HomeFragment; otherwise it calls onBackPressed() on the result of fragment.i().
 */
package app.ui;

import android.view.View;

import zenlerix.com.HomeActivity;

public class BackClickListener implements View.OnClickListener {
    public final ProductDetailFragment fragment;

    public BackClickListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(HomeActivity.subPageOpen)
            fragment.showFragment(new HomeFragment(), null);
        else
            fragment.i().onBackPressed();
    }

}
