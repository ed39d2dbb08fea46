package app.adapter;

import android.widget.Toast;

import app.resources.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.model.ApiResponse;
import app.api.model.ProductReview;

import zenlerix.com.R;

/**
 * Handles the add-to-wishlist reply for one heart tap. owner is the WishlistClickListener that
 * made the request.
 */
public class AddWishlistCallback implements Callback<ApiResponse<ProductReview>> {
    public final WishlistClickListener owner;

    @Override
    public void onResponse(Call<ApiResponse<ProductReview>> call, Response<ApiResponse<ProductReview>> response) {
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
    public void onFailure(Call<ApiResponse<ProductReview>> call, Throwable t) {
        PreferenceUtils.hideProgress();
        Toast.makeText(owner.owner.context, "Something Went Wrong. Please Contact Administrator", Toast.LENGTH_SHORT).show();
    }


    public AddWishlistCallback(WishlistClickListener owner) {
        this.owner = owner;
    }
}
