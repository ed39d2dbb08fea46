/*
 * Processes the server's reply to a remove-from-wishlist request made for ProductListingAdapter.
 */
package app.adapter;

import android.util.Log;
import android.widget.Toast;

import app.resources.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.model.ApiResponse;

/**
 * Handles the remove-from-wishlist reply for ProductListingAdapter.
 */
public class RemoveWishlistCallback implements Callback<ApiResponse<String>> {
    public final ProductListingAdapter owner;

    @Override
    public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
        if(response.isSuccessful()) {
            // After a successful reply, addToCart is called on the adapter before the confirmation
            // toast is shown.
            owner.addToCart();
            Toast.makeText(owner.context, "Removed from wishlist", Toast.LENGTH_SHORT).show();
        }
        // hideProgress runs for every response, whether or not b() is true, and on failure.
        PreferenceUtils.hideProgress();
    }

    @Override
    public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
        // String.valueOf is used so that a null exception message logs "null" instead of throwing.
        Log.e("removefromwishlist", String.valueOf(t.getMessage()));
        PreferenceUtils.hideProgress();
        Toast.makeText(owner.context,"Something Went Wrong. Please Contact Administrator",Toast.LENGTH_SHORT).show();
    }

    public RemoveWishlistCallback(ProductListingAdapter owner) {
        this.owner = owner;
    }
}
