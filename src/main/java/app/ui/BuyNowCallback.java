/*
 * Handles the reply to a buy-now cart request made from the product detail screen. A successful
 * reply with a body moves on to the address form. An error status or a network failure shows a
 * generic error snackbar.
 */
package app.ui;

import android.util.Log;

import app.api.model.ApiResponse;
import app.api.model.CartItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyNowCallback implements Callback<ApiResponse<CartItem>> {

    public final ProductDetailFragment productFragment;

    public BuyNowCallback(ProductDetailFragment fragment) {
        productFragment = fragment;
    }

    @Override
    public void onResponse(Call<ApiResponse<CartItem>> call, Response<ApiResponse<CartItem>> response) {
        if (response.isSuccessful()) {
            // A successful reply with no body does nothing, so the user stays on the detail screen
            // with no message.
            if (response.body() != null) {
                productFragment.showFragment(new AddAddressFragment(), null);
            }
        } else {
            productFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<CartItem>> call, Throwable t) {
        // The failure is logged before the snackbar; String.valueOf turns a null message into the
        // text "null" instead of throwing.
        Log.e("BuyNowError", String.valueOf(t.getMessage()));
        productFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
    }
}
