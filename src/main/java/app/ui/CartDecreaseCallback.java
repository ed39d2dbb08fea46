/*
 * Receives the reply to a cart quantity decrease sent from DeliveryFragment.onItemAction and
 * refreshes the cart, or on a network failure hides the progress indicator and shows an error.
 */
package app.ui;

import app.api.model.ApiResponse;
import app.api.model.CartItem;
import app.resources.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartDecreaseCallback implements Callback<ApiResponse<CartItem>> {

    public final DeliveryFragment fragment;

    public CartDecreaseCallback(DeliveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ApiResponse<CartItem>> call, Response<ApiResponse<CartItem>> response) {
        // Retrofit calls this for error statuses too, so the cart is refetched after any HTTP
        // reply.
        fragment.reloadCart();
    }

    @Override
    public void onFailure(Call<ApiResponse<CartItem>> call, Throwable t) {
        PreferenceUtils.hideProgress();
        fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
    }
}
