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
            OrderSummaryFragment.getShippingName(owner).setText(response.b.item.consigneeName + " " + response.b.item.lastName);
            OrderSummaryFragment.getShippingAddress(owner).setText(response.b.item.shippingAddress);
            OrderSummaryFragment.getListPrice(owner).setText(a_2.a("Rs. ").append(response.b.item.originalPrice).toString());
            OrderSummaryFragment.getSellPrice(owner).setText(a_2.a("Rs. ").append(response.b.item.purchasePrice).toString());
            OrderSummaryFragment.getDiscount(owner).setText(a_2.a("Rs. ").append(response.b.item.discount).toString());
            OrderSummaryFragment.getShippingCharge(owner).setText(a_2.a("Rs. ").append(response.b.item.shippingCharge).toString());
            OrderSummaryFragment.getTotal(owner).setText(a_2.a("Rs. ").append(response.b.item.purchasePrice).toString());
            OrderSummaryFragment.getPaymentType(owner).setText(response.b.item.paymentType);
            OrderSummaryFragment.getWalletBalance(owner).setText(a_2.a("Rs. ").append(response.b.item.walletBalance).toString());
        }
    }
    @Override
    public void a(b_2<ApiResponse<OrderItem>> call, Throwable t) {

    }
}
