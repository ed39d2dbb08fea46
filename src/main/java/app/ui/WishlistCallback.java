package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.util.PreferenceUtils;

import app.adapter.WishListAdapter;
import app.api.model.ProductReview;
import app.api.model.PagedResult;

import l.b_2;
import l.d_2;
import l.u;

import zenlerix.com.R;

public class WishlistCallback implements d_2<PagedResult<ProductReview>> {

    public final WishListFragment wishlist;

    public WishlistCallback(WishListFragment wishListFragment) {
        this.wishlist = wishListFragment;
    }

    @Override
    public void a(b_2<PagedResult<ProductReview>> call, u<PagedResult<ProductReview>> response) {

        if(response.b()) {
            if(response.b.totalRecords == 0) {
                wishlist.noItemImage.setImageResource(R.drawable.empty_wishlist);
                wishlist.noItemText.setText("No item in wishlist");
                wishlist.noItemLayout.setVisibility(View.VISIBLE);

            } else {
                this.wishlist.wishItems = response.b.values;
                WishListAdapter wishListAdapter = new WishListAdapter(wishlist.i(),v -> wishlist.showFragment(new WishListFragment(),null),this.wishlist.wishItems);
                wishlist.wishListRecycler.setLayoutManager(new LinearLayoutManager(wishlist.i()));
                wishlist.wishListRecycler.setAdapter(wishListAdapter);
            }
        } else {
            wishlist.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }


        PreferenceUtils.hideProgress();

    }

    @Override
    public void a(b_2<PagedResult<ProductReview>> call, Throwable t) {
        Log.e("wishList_failure",String.valueOf(t.getMessage()));
        wishlist.showSnackbar("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
    }
}
