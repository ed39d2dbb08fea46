/*
 * Handles the reply to placing an order from the DeliveryFragment. When the fragment's
 * emailRequired flag is set, a successful reply opens WebViewActivity and keeps the new order's id
 * and purchase price in DeliveryFragment statics. Otherwise it opens SuccessOrderActivity with the
 * id as the "OrderId" extra. In both cases the current screen is finished and the held coupon is
 * cleared. Every path hides the progress indicator, and failures show a snackbar.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;

import app.resources.util.PreferenceUtils;

import app.api.model.ApiResponse;
import app.api.model.OrderItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zenlerix.com.SuccessOrderActivity;
import zenlerix.com.WebViewActivity;

public class OrderPlacedCallback implements Callback<ApiResponse<OrderItem>> {
    public final DeliveryFragment cartFragment;

    public OrderPlacedCallback(DeliveryFragment cartFragment)
    {
        this.cartFragment = cartFragment;
    }

    @Override
    public void onResponse(Call<ApiResponse<OrderItem>> call, Response<ApiResponse<OrderItem>> response) {
        if (response.isSuccessful()) {
            // Read once from the fragment before branching.
            boolean emailRequired = cartFragment.emailRequired;
            try {
                if (emailRequired) {
                    Intent webViewIntent = new Intent(cartFragment.i(), WebViewActivity.class);
                    // Kept in static fields rather than in the intent, which carries only the
                    // fragment's deliveryBundle.
                    DeliveryFragment.orderId = String.valueOf(response.body().item.id);
                    DeliveryFragment.grandTotal = response.body().item.purchasePrice;
                    webViewIntent.putExtras(cartFragment.deliveryBundle);
                    PreferenceUtils.hideProgress();
                    cartFragment.a(webViewIntent);
                    cartFragment.i().finish();
                } else {
                    Intent orderSuccessIntent = new Intent(cartFragment.i(), SuccessOrderActivity.class);
                    orderSuccessIntent.putExtra("OrderId", String.valueOf(response.body().item.id));
                    PreferenceUtils.hideProgress();
                    cartFragment.i().startActivity(orderSuccessIntent);
                    cartFragment.i().finish();
                }
                // The placed order holds the coupon; the next order starts without one.
                DeliveryFragment.couponId = null;
                DeliveryFragment.couponCode = null;
                DeliveryFragment.couponDiscount = 0;
            } catch (Exception e) {
                // A missing body or item throws on the item access and lands here, which also
                // skips the coupon reset that follows the branch.
                e.printStackTrace();
            }

        } else
            cartFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");

            // Not part of the else, which covers only the snackbar, so the progress is hidden
            // after a success too, a second time after the branch's own call.
            PreferenceUtils.hideProgress();

    }
    @Override
    public void onFailure(Call<ApiResponse<OrderItem>> call, Throwable t) {
        cartFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        Log.e("OrderPlacedError", String.valueOf(t.getMessage()));
        PreferenceUtils.hideProgress();
    }
}
