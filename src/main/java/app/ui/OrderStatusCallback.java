/*
 * Handles the reply to an order status change requested from the OrderDetailFragment. On success
 * it shows a confirmation and goes back; otherwise it shows an error snackbar. The progress
 * indicator is hidden in every case.
 */
package app.ui;

import android.util.Log;

import app.resources.util.PreferenceUtils;

import app.api.model.ApiResponse;
import app.api.model.OrderItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderStatusCallback implements Callback<ApiResponse<OrderItem>> {

    public final OrderDetailFragment activity;

    public OrderStatusCallback(OrderDetailFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse<OrderItem>> call,
                           Response<ApiResponse<OrderItem>> response) {
        // Success needs both response.isSuccessful() to be true and a non-null item. Otherwise the error
        // snackbar is shown and the screen stays open.
        if (response.isSuccessful() && response.body().item != null) {
            activity.showSnackbar("Order Placed Succesfully");
            activity.i().onBackPressed();
        } else {
            activity.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }
        // Runs after both branches, so the progress shown before the request is cleared whether or
        // not the change succeeded.
        PreferenceUtils.hideProgress();

    }

    @Override
    public void onFailure(Call<ApiResponse<OrderItem>> call, Throwable t) {

        Log.e("changeorderstatusFail", String.valueOf(t.getMessage()));
        activity.showSnackbar("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
    }
}
