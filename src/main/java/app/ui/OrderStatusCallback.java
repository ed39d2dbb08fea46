package app.ui;

import android.util.Log;

import app.resources.util.PreferenceUtils;

import app.api.model.ApiResponse;
import app.api.model.OrderItem;

import l.b_2;
import l.d_2;
import l.u;

public class OrderStatusCallback implements d_2<ApiResponse<OrderItem>> {

    public final OrderDetailFragment activity;

    public OrderStatusCallback(OrderDetailFragment activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<ApiResponse<OrderItem>> call,
                           u<ApiResponse<OrderItem>> response) {
        // Success needs both response.b() to be true and a non-null item. Otherwise the error
        // snackbar is shown and the screen stays open.
        if (response.b() && response.b.item != null) {
            activity.showSnackbar("Order Placed Succesfully");
            activity.i().onBackPressed();
        } else {
            activity.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }
        // The loader is hidden on every path, including the failure callback below.
        PreferenceUtils.hideProgress();

    }

    @Override
    public void a(b_2<ApiResponse<OrderItem>> call, Throwable t) {

        Log.e("changeorderstatusFail", String.valueOf(t.getMessage()));
        activity.showSnackbar("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
    }
}
