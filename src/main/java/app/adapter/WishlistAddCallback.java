/*
 * Reports the result of adding a product to the wishlist after it was moved out of the cart. A
 * successful reply shows a short "Added To Wishlist" toast in the cart adapter's context.
 * Unsuccessful replies and failures are silent.
 */
package app.adapter;

import android.widget.Toast;

import app.api.model.ApiResponse;
import app.api.model.WishlistItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WishlistAddCallback implements Callback<ApiResponse<WishlistItem>> {
    public final CartAdapter owner;

    public WishlistAddCallback(CartAdapter cartAdapter) {
        owner = cartAdapter;
    }

    @Override
    public void onResponse(Call<ApiResponse<WishlistItem>> call, Response<ApiResponse<WishlistItem>> response) {
        if (response.isSuccessful())
            Toast.makeText(owner.context, "Added To Wishlist",
                    Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<ApiResponse<WishlistItem>> call, Throwable t) {
    }
}
