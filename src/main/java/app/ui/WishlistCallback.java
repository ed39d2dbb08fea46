/*
 * Fills WishListFragment from a paged wishlist response. Zero records shows the empty-wishlist
 * image, text and layout; otherwise the items are stored on the fragment and bound to its recycler
 * through a WishListAdapter. It calls PreferenceUtils.hideProgress() at the end of success, HTTP
 * error and network failure alike.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.util.PreferenceUtils;

import app.adapter.WishListAdapter;
import app.api.model.WishlistItem;
import app.api.model.PagedResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zenlerix.com.R;

public class WishlistCallback implements Callback<PagedResult<WishlistItem>> {

    public final WishListFragment wishlist;

    public WishlistCallback(WishListFragment wishListFragment) {
        this.wishlist = wishListFragment;
    }

    @Override
    public void onResponse(Call<PagedResult<WishlistItem>> call, Response<PagedResult<WishlistItem>> response) {

        if(response.isSuccessful()) {
            // A totalRecords of 0 is the only case that shows the empty layout. The other branch
            // does not change noItemLayout's visibility.
            if(response.body().totalRecords == 0) {
                wishlist.noItemImage.setImageResource(R.drawable.empty_wishlist);
                wishlist.noItemText.setText("No item in wishlist");
                wishlist.noItemLayout.setVisibility(View.VISIBLE);

            } else {
                this.wishlist.wishItems = response.body().values;
                // The adapter's click callback opens a fresh WishListFragment through
                // showFragment.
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
    public void onFailure(Call<PagedResult<WishlistItem>> call, Throwable t) {
        // String.valueOf keeps Log.e from receiving a null message.
        Log.e("wishList_failure",String.valueOf(t.getMessage()));
        wishlist.showSnackbar("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
    }
}
