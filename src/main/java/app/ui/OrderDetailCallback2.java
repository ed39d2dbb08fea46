package app.ui;

import android.util.Log;
import android.view.View;

import d.d.a.c_2;
import d.d.a.k_2;

import app.api.model.ApiResponse;
import app.api.model.OrderItem;

import l.b_2;
import l.d_2;
import l.u;

import zenlerix.com.R;

/**
 * Fills the order detail screen from one order response. Nothing changes on screen unless
 * response.b() is true and both response.a() and its item are non-null.
 */
public class OrderDetailCallback2 implements d_2<ApiResponse<OrderItem>> {


    public final OrderDetailFragment activity;

    public OrderDetailCallback2(OrderDetailFragment activity) {

        this.activity = activity;
    }

    @Override
    public void a(b_2<ApiResponse<OrderItem>> call, u<ApiResponse<OrderItem>> response) {


        if(response.b()) {
            if(response.a() != null && response.a().item != null) {
                // Any exception in here is only printed, so the screen can be left half filled:
                // the fields set before the failing line stay set.
                try {

                    /**
                     * Keep the order's ids and product details from the {@link OrderItem} on the fragment.
                     * */

                    activity.setProductId(response.a().item.productId);
                    activity.setOrderId(response.a().item.id);
                    activity.setProductImage(response.a().item.productImage);
                    activity.setProductName(response.a().item.productName);
                    activity.setPaymentOrderId(response.a().item.orderId);
                    activity.setMainProductId(response.a().item.productMainId);

                    d.d.a.k_2 imageRequest =
                            d.d.a.c_2
                                    .a(activity.i())
                                    .a(response.a().item.productImage);

                    imageRequest.b(0.25f);

                    ((d.d.a.k_2) imageRequest.a(R.drawable.app_icon))
                            .a(activity.getProductImageView());



                    activity.getOrderNameText().setText(response.a().item.productName);

                    // A null color hides the color row instead of showing empty text.
                    if (response.a().item.color != null) {
                        activity.getOrderColorText().setText(response.a().item.color);
                    } else {

                        activity.getOrderColorText().setVisibility(View.GONE);
                    }

                    activity.getOrderPriceText().setText("₹" + response.a().item.originalRate);
                    activity.getOrderQuantityText().setText("Quantity: " + response.a().item.quantity);
                    activity.getStatusApprovedText().setText(response.a().item.orderDate);
                    activity.getOrderIdText().setText(String.valueOf(response.a().item.orderId));

                    activity.getShippingNameText().setText(response.a().item.consigneeName + " " + response.a().item.lastName);
                    activity.getShippingAddressText().setText(response.a().item.shippingAddress);
                    activity.getPaymentModeText().setText(response.a().item.paymentType);

                    // A null coupon hides both the value and its label, so no label is left
                    // without a value.
                    if (response.a().item.couponCode != null) {
                        activity.getCouponCodeValueText().setText(response.a().item.couponCode);
                    } else {
                        activity.getCouponCodeValueText().setVisibility(View.GONE);
                        activity.getCouponCodeText().setVisibility(View.GONE);
                    }

                    // Only a charge above zero is shown. A charge of 0.0 hides both the amount and
                    // its label.
                    if (response.a().item.shippingCharge > 0.0f) {
                        activity.getShippingAmountText().setText("" + response.a().item.shippingCharge);
                    } else {
                        activity.getShippingAmountText().setVisibility(View.GONE);
                        activity.getShippingValueText().setVisibility(View.GONE);
                    }

                    // Same rule as shipping: a balance of zero or less hides both the amount and
                    // its label.
                    if (response.a().item.walletBalance > 0.0f) {
                        activity.getWalletBalanceAmountText().setText("" + response.a().item.walletBalance);
                    } else {
                        activity.getWalletBalanceAmountText().setVisibility(View.GONE);
                        activity.getWalletBalanceText().setVisibility(View.GONE);
                    }

                    activity.getOrderAmountText().setText(String.valueOf(response.a().item.purchasePrice));


                    /* Status 1: the timeline starts at the first step and the order can still be cancelled
                    * */
                    if (response.a().item.statusId == 1) {
                        activity.getProgressSeekBar().setProgress(0.0f);
                        activity.getCancelOrderButton().setVisibility(View.VISIBLE);
                    }
                    /* Status 2: the timeline fills up to the second step, showing the shipped date and tracking
                     * */
                    if (response.a().item.statusId == 2) {
                        activity.getProgressSeekBar().setProgress(50.0f);
                        activity.getStatusShippedText().setText(response.a().item.shippedDate);
                        activity.getStatusShippedText().setVisibility(View.VISIBLE);
                        activity.getCancelOrderButton().setVisibility(View.GONE);
                        activity.getTrackOrderButton().setVisibility(View.VISIBLE);
                    }
                    /* Status 3: the timeline fills up completely, showing the delivery date, review and invoice
                     * */
                    if (response.a().item.statusId == 3) {
                        activity.getProgressSeekBar().setProgress(100.0f);
                        activity.getStatusDeliveredText().setVisibility(View.VISIBLE);
                        activity.getStatusDeliveredText().setText(response.a().item.deliveredOn);
                        activity.getWriteReviewButton().setVisibility(View.VISIBLE);
                        activity.getCancelOrderButton().setVisibility(View.GONE);
                        activity.getSendInvoiceButton().setVisibility(View.VISIBLE);
                    }
                    /**
                     * Status 4: the timeline goes away and the cancelled and re-order buttons are shown.
                     * */

                    if (response.a().item.statusId == 4) {
                        activity.getProgressSeekBar().setVisibility(View.GONE);
                        activity.getWriteReviewButton().setVisibility(View.GONE);
                        activity.getStatusDeliveredText().setVisibility(View.INVISIBLE);
                        activity.getStatusShippedText().setVisibility(View.INVISIBLE);
                        activity.getStatusApprovedText().setVisibility(View.INVISIBLE);
                        activity.getCancelledOrderButton().setVisibility(View.VISIBLE);
                        activity.getReOrderButton().setVisibility(View.VISIBLE);
                    }


                    // Status 5 hides the timeline and the step dates the same way as status 10,
                    // and shows no extra buttons.
                    if (response.a().item.statusId == 5) {
                        activity.getProgressSeekBar().setVisibility(View.GONE);
                        activity.getWriteReviewButton().setVisibility(View.GONE);
                        activity.getStatusDeliveredText().setVisibility(View.INVISIBLE);
                        activity.getStatusShippedText().setVisibility(View.INVISIBLE);
                        activity.getStatusApprovedText().setVisibility(View.INVISIBLE);
                    }

					/*
					* Status 10: the timeline goes away
					* */


                    if (response.a().item.statusId == 10) {
                        activity.getProgressSeekBar().setVisibility(View.GONE);
                        activity.getWriteReviewButton().setVisibility(View.GONE);
                        activity.getStatusDeliveredText().setVisibility(View.INVISIBLE);
                        activity.getStatusShippedText().setVisibility(View.INVISIBLE);
                        activity.getStatusApprovedText().setVisibility(View.INVISIBLE);
                    }


					/*
					* Status 11: the timeline goes away and the payment can be retried or the order cancelled
					* */


                    if (response.a().item.statusId == 11) {
                        activity.getProgressSeekBar().setVisibility(View.GONE);
                        activity.getStatusDeliveredText().setVisibility(View.INVISIBLE);
                        activity.getStatusShippedText().setVisibility(View.INVISIBLE);
                        activity.getStatusApprovedText().setVisibility(View.INVISIBLE);
                        activity.getRetryPaymentButton().setVisibility(View.VISIBLE);
                        activity.getCancelOrderButton().setVisibility(View.VISIBLE);
                    }



					/* Hide the review button once feedback has been submitted
					* */

                    if (response.a().item.isFeedbackSubmitted) {
                        activity.getWriteReviewButton().setVisibility(View.GONE);
                    }
                } catch(Exception ex) {
                    ex.printStackTrace();
                }

            }
        }
    }

    @Override
    public void a(b_2<ApiResponse<OrderItem>> call, Throwable t) {
        Log.e("SingleOrderDetail", t.getMessage());
    }
}
