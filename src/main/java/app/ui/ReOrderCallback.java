/*
 * Handles the reply to a reorder request from the order detail screen. A successful reply with a
 * body opens the cart screen. An error status or a network failure shows an error snackbar and
 * hides the progress indicator.
 */
package app.ui;

import android.util.Log;

import app.resources.util.PreferenceUtils;

import app.api.model.ApiResponse;
import app.api.model.CartItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReOrderCallback implements Callback<ApiResponse<CartItem>> {

    public final OrderDetailFragment reorderFragment;

    @Override
    public void onResponse(Call<ApiResponse<CartItem>> call, Response<ApiResponse<CartItem>> response) {
        // The success path does not hide the progress indicator here, and a successful status with
        // an empty body does nothing.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                reorderFragment.showFragment(new CartFragment(), null);
            }
        } else {
            reorderFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
            PreferenceUtils.hideProgress();
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<CartItem>> call, Throwable t) {
        reorderFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        Log.e("ReOrderFail", String.valueOf(t.getMessage()));
        PreferenceUtils.hideProgress();
    }

    public ReOrderCallback(OrderDetailFragment reorderFragment) {
        this.reorderFragment = reorderFragment;
    }
}
