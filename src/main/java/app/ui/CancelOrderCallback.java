package app.ui;

import android.util.Log;

import app.api.model.ApiResponse;
import app.api.model.OrderItem;

import l.b_2;
import l.d_2;
import l.u;

public class CancelOrderCallback implements d_2<ApiResponse<OrderItem>> {

    public final CancelOrderFragment cancelCallbackOwner;

    public CancelOrderCallback(CancelOrderFragment cancelOrder) {
        this.cancelCallbackOwner = cancelOrder;
    }

    @Override
    public void a(b_2<ApiResponse<OrderItem>> call, u<ApiResponse<OrderItem>> response) {

        if (response.b()) {
            if(response.b != null) {
                cancelCallbackOwner.showSnackbar("Order Cancled Successfully");
                cancelCallbackOwner.showFragment(new MyOrderFragment(),null);
            }
        } else {
            cancelCallbackOwner.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }

    }

    @Override
    public void a(b_2<ApiResponse<OrderItem>> call, Throwable t) {
        cancelCallbackOwner.showSnackbar("Something Went Wrong. Please Contact Administrator");
        Log.e("CancleOrderFailure",String.valueOf(t.getMessage()));
    }
}
