/*
 * Handles the reply to an add-to-cart request made from the product detail screen. A successful
 * reply with a body shows a confirmation snackbar and calls loadProduct to refresh the product,
 * and a network failure logs its message and shows an error snackbar.
 */
package app.ui;

import android.util.Log;

import app.api.model.CartItem;
import app.api.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddToCartCallback implements Callback<ApiResponse<CartItem>> {

    public final ProductDetailFragment fragment;

    public AddToCartCallback(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ApiResponse<CartItem>> call, Response<ApiResponse<CartItem>> response) {

        // A non-success reply, or one with no body, does nothing, so the user sees no message.
        if (response.isSuccessful() && response.body() != null) {

            fragment.showSnackbar("Successfully Added to cart");
            ProductDetailFragment.loadProduct(fragment);

        }
    }

    @Override
    public void onFailure(Call<ApiResponse<CartItem>> call, Throwable t) {

        Log.e("AddToCartFail", String.valueOf(t.getMessage()));
        fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
    }
}
