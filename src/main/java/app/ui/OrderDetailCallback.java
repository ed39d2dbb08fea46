package app.ui;

import d.a.a.a.a_2;

import app.api.model.OrderItem;
import app.api.model.ApiResponse;

import l.b_2;
import l.d_2;
import l.u;

public class OrderDetailCallback implements d_2<ApiResponse<OrderItem>> {
    public final OrderSummaryFragment owner;
    public OrderDetailCallback(OrderSummaryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(b_2<ApiResponse<OrderItem>> call, u<ApiResponse<OrderItem>> response) {
        if (response.b()) {
            if (response.b== null){
                return;
            }
            owner.shippingName.setText(response.b.item.consigneeName + " " + response.b.item.lastName);
            owner.shippingAddress.setText(response.b.item.shippingAddress);
            owner.listPrice.setText(a_2.a("Rs. ").append(response.b.item.originalPrice).toString());
            owner.sellPrice.setText(a_2.a("Rs. ").append(response.b.item.purchasePrice).toString());
            owner.discount.setText(a_2.a("Rs. ").append(response.b.item.discount).toString());
            owner.shippingCharge.setText(a_2.a("Rs. ").append(response.b.item.shippingCharge).toString());
            owner.total.setText(a_2.a("Rs. ").append(response.b.item.purchasePrice).toString());
            owner.paymentType.setText(response.b.item.paymentType);
            owner.walletBalance.setText(a_2.a("Rs. ").append(response.b.item.walletBalance).toString());
        }
    }
    @Override
    public void a(b_2<ApiResponse<OrderItem>> call, Throwable t) {

    }
}
