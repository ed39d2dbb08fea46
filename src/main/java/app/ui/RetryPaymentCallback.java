/*
 * Resumes payment for an existing order. The consignee and address details from the returned order
 * are packed into a Bundle and passed to WebViewActivity, and then the host activity is finished.
 * It also writes the order's total and id into DeliveryFragment's static grandTotal and orderId.
 * When the reply carries no order, the server's message is shown instead.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.resources.util.PreferenceUtils;

import app.api.model.ApiResponse;
import app.api.model.OrderItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zenlerix.com.WebViewActivity;

public class RetryPaymentCallback implements Callback<ApiResponse<OrderItem>> {

    public final OrderDetailFragment paymentFragment;

    @Override
    public void onResponse(Call<ApiResponse<OrderItem>> call, Response<ApiResponse<OrderItem>> response) {
        if (response.isSuccessful()) {
            ApiResponse<OrderItem> body = response.body();

            if (body.item != null) {
                // Keys match those DeliveryFragment.validateAndSubmit puts in its bundle, with
                // name being the first and last name joined by a space.
                Bundle bundle = new Bundle();
                bundle.putString("name", response.body().item.consigneeName + " " + response.body().item.lastName);
                bundle.putString("address", response.body().item.address);
                bundle.putString("landmark", response.body().item.landmark);
                bundle.putString("city", response.body().item.city);
                bundle.putString("state", response.body().item.state);
                bundle.putString("pincode", response.body().item.pincode);
                bundle.putString("mobile", response.body().item.mobile);
                bundle.putString("email", response.body().item.email);
                // These are static fields, so the values stay set for any later reader of
                // DeliveryFragment, even after this screen closes.
                DeliveryFragment.grandTotal = response.body().item.purchasePrice;
                DeliveryFragment.orderId = String.valueOf(response.body().item.id);

                Intent intent = new Intent(paymentFragment.getActivity(), WebViewActivity.class);
                intent.putExtras(bundle);
                paymentFragment.startActivity(intent);
                // Finishing the activity takes the order detail screen off the back stack.
                paymentFragment.getActivity().finish();
            } else {
                paymentFragment.showSnackbar(body.message);
            }
        } else {
            paymentFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }

        PreferenceUtils.hideProgress();
    }

    @Override
    public void onFailure(Call<ApiResponse<OrderItem>> call, Throwable t) {
        Log.e("RetryPaymentFail", String.valueOf(t.getMessage()));
        paymentFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
    }

    public RetryPaymentCallback(OrderDetailFragment paymentFragment) {
        this.paymentFragment = paymentFragment;
    }
}
