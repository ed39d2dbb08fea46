/*
 * Handles the reply to the cancel-order request that CancelOrderFragment enqueues. It reports the
 * result through the fragment's snackbar and, on success, moves to a new MyOrderFragment.
 */
package app.ui;

import android.util.Log;

import app.api.model.ApiResponse;
import app.api.model.OrderItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelOrderCallback implements Callback<ApiResponse<OrderItem>> {

    public final CancelOrderFragment cancelCallbackOwner;

    public CancelOrderCallback(CancelOrderFragment cancelOrder) {
        this.cancelCallbackOwner = cancelOrder;
    }

    @Override
    public void onResponse(Call<ApiResponse<OrderItem>> call, Response<ApiResponse<OrderItem>> response) {

        // A successful status with a null body does nothing: no message and no navigation.
        if (response.isSuccessful()) {
            if(response.body() != null) {
                cancelCallbackOwner.showSnackbar("Order Cancled Successfully");
                cancelCallbackOwner.showFragment(new MyOrderFragment(),null);
            }
        } else {
            cancelCallbackOwner.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }

    }

    @Override
    public void onFailure(Call<ApiResponse<OrderItem>> call, Throwable t) {
        cancelCallbackOwner.showSnackbar("Something Went Wrong. Please Contact Administrator");
        // String.valueOf keeps Log.e from receiving null when the throwable has no message.
        Log.e("CancleOrderFailure",String.valueOf(t.getMessage()));
    }
}
