/*
 * Handles the reply to the add-to-wishlist request that WishlistClickListener enqueues for one
 * product row. On a successful reply whose body code is 200, it calls addToCart on the listener's
 * adapter and swaps that row's icon to the wishlist drawable. On a transport failure, it hides the
 * progress indicator and shows an error toast.
 */
package app.adapter;

import android.widget.Toast;

import app.resources.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.model.ApiResponse;
import app.api.model.WishlistItem;

import zenlerix.com.R;

public class AddWishlistCallback implements Callback<ApiResponse<WishlistItem>> {
    /**
     * The tapping listener; owner.owner is its ProductListingAdapter, and owner.holder is the row
     * whose icon is changed.
     */
    public final WishlistClickListener owner;

    @Override
    public void onResponse(Call<ApiResponse<WishlistItem>> call, Response<ApiResponse<WishlistItem>> response) {
        if (response.isSuccessful()) {
            // Both response.isSuccessful() and a body code of 200 are required before addToCart runs and the
            // icon switches to the wishlist drawable.
            if (response.body() != null && (response.body().code.equals(200))) {
                owner.owner.addToCart();
                owner.holder.wishlistIcon.setImageResource(R.drawable.wishlist);
            }
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<WishlistItem>> call, Throwable t) {
        // Uses the adapter's context from owner.owner, so the toast appears wherever that adapter
        // was created.
        PreferenceUtils.hideProgress();
        Toast.makeText(owner.owner.context, "Something Went Wrong. Please Contact Administrator", Toast.LENGTH_SHORT).show();
    }


    public AddWishlistCallback(WishlistClickListener owner) {
        this.owner = owner;
    }
}
