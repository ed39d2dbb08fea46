/*
 * Fills the shipping, price and payment fields of an OrderSummaryFragment from the single order
 * item in a successful response. A failed call does nothing, so the fields keep whatever they
 * showed before.
 */
package app.ui;

import d.a.a.a.a_2;

import app.api.model.OrderItem;
import app.api.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailCallback implements Callback<ApiResponse<OrderItem>> {
    public final OrderSummaryFragment owner;
    public OrderDetailCallback(OrderSummaryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<ApiResponse<OrderItem>> call, Response<ApiResponse<OrderItem>> response) {
        if (response.isSuccessful()) {
            // A successful HTTP status can still come with no body, so the method returns here
            // before any item field is read.
            if (response.body()== null){
                return;
            }
            // The name is consigneeName and lastName joined by one space; through string
            // concatenation a null part shows as the text "null", e.g. "Ravi null".
            owner.shippingName.setText(response.body().item.consigneeName + " " + response.body().item.lastName);
            owner.shippingAddress.setText(response.body().item.shippingAddress);
            // Every money field gets the same "Rs. " prefix; total is filled from purchasePrice,
            // the same value shown in sellPrice.
            owner.listPrice.setText(a_2.a("Rs. ").append(response.body().item.originalPrice).toString());
            owner.sellPrice.setText(a_2.a("Rs. ").append(response.body().item.purchasePrice).toString());
            owner.discount.setText(a_2.a("Rs. ").append(response.body().item.discount).toString());
            owner.shippingCharge.setText(a_2.a("Rs. ").append(response.body().item.shippingCharge).toString());
            owner.total.setText(a_2.a("Rs. ").append(response.body().item.purchasePrice).toString());
            owner.paymentType.setText(response.body().item.paymentType);
            owner.walletBalance.setText(a_2.a("Rs. ").append(response.body().item.walletBalance).toString());
        }
    }
    @Override
    public void onFailure(Call<ApiResponse<OrderItem>> call, Throwable t) {

    }
}
