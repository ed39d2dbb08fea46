/*
 * Binds one order's details to the OrderDetailFragment. The response's item is first copied into
 * the fragment's ids and product fields and into the shared AppConstants.reorderType. An image
 * request then loads the product picture, text views are filled, and the color, coupon, shipping
 * and wallet rows are hidden when they have no value. Finally statusId picks the timeline
 * progress, dates and action buttons. Other code on the same fragment reads the stored ids; the QR
 * menu, for example, encodes the payment order id.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import d.d.a.c_2;
import d.d.a.k_2;

import app.api.model.ApiResponse;
import app.api.model.OrderItem;
import app.ui2.AppConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zenlerix.com.R;

/**
 * Fills the order detail screen from one order response. Nothing changes on screen unless
 * response.isSuccessful() is true and both response.body() and its item are non-null.
 */
public class OrderDetailCallback2 implements Callback<ApiResponse<OrderItem>> {


    /**
     * Fragment that receives every stored value and whose views are filled, shown or hidden below.
     */
    public final OrderDetailFragment activity;

    public OrderDetailCallback2(OrderDetailFragment activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse<OrderItem>> call, Response<ApiResponse<OrderItem>> response) {


        if(response.isSuccessful()) {
            if(response.body() != null && response.body().item != null) {
                try {

                    /**
                     * Keep the order's ids and product details from the {@link OrderItem} on the fragment.
                     * */

                    OrderDetailFragment.setProductId(activity, response.body().item.productId);
                    OrderDetailFragment.setOrderId(activity, response.body().item.id);
                    OrderDetailFragment.setProductImage(activity, response.body().item.productImage);
                    OrderDetailFragment.setProductName(activity, response.body().item.productName);
                    // The payment order id comes from item.orderId, while the order id set just
                    // above comes from item.id. QrCodeMenuClickListener encodes this payment
                    // value.
                    OrderDetailFragment.setPaymentOrderId(activity, response.body().item.orderId);
                    OrderDetailFragment.setMainProductId(activity, response.body().item.productMainId);
                    // Static and shared, so it keeps this order's sellerId after the screen is
                    // left, until something assigns it again.
                    AppConstants.reorderType = response.body().item.sellerId;

                    // Built from the item's productImage and, after two further calls that pass
                    // 0.25f and R.drawable.app_icon, sent into the fragment's order image view.
                    d.d.a.k_2 imageRequest =
                            d.d.a.c_2
                                    .a(activity.i())
                                    .a(response.body().item.productImage);

                    imageRequest.b(0.25f);

                    ((d.d.a.k_2) imageRequest.a(R.drawable.app_icon))
                            .a(OrderDetailFragment.getOrderImage(activity));



                    OrderDetailFragment.getOrderName(activity).setText(response.body().item.productName);

                    // A null color hides the color view rather than showing empty text; any
                    // non-null color, even an empty one, is shown.
                    if (response.body().item.color != null) {
                        OrderDetailFragment.getOrderColor(activity).setText(response.body().item.color);
                    } else {

                        OrderDetailFragment.getOrderColor(activity).setVisibility(View.GONE);
                    }

                    // The price line uses originalRate with the rupee sign, while the order amount
                    // further down uses purchasePrice without one.
                    OrderDetailFragment.getOrderPrice(activity).setText("₹" + response.body().item.originalRate);
                    OrderDetailFragment.getOrderQuantity(activity).setText("Quantity: " + response.body().item.quantity);
                    OrderDetailFragment.getStatusApproved(activity).setText(response.body().item.orderDate);
                    OrderDetailFragment.getOrderIdValue(activity).setText(String.valueOf(response.body().item.orderId));

                    // The consignee's first and last name are joined with a single space.
                    OrderDetailFragment.getShippingName(activity).setText(response.body().item.consigneeName + " " + response.body().item.lastName);
                    OrderDetailFragment.getShippingAddress(activity).setText(response.body().item.shippingAddress);
                    OrderDetailFragment.getPaymentMode(activity).setText(response.body().item.paymentType);

                    // Without a coupon code, both the coupon label and its value are hidden, so no
                    // empty coupon row remains.
                    if (response.body().item.couponCode != null) {
                        OrderDetailFragment.getCouponCodeValue(activity).setText(response.body().item.couponCode);
                    } else {
                        OrderDetailFragment.getCouponCodeValue(activity).setVisibility(View.GONE);
                        OrderDetailFragment.getCouponCode(activity).setVisibility(View.GONE);
                    }

                    // Only a positive charge is shown, formatted by plain string concatenation. A
                    // charge of 40 appears as text, while 0 hides both the amount and its label.
                    if (response.body().item.shippingCharge > 0.0f) {
                        OrderDetailFragment.getShippingAmountValue(activity).setText("" + response.body().item.shippingCharge);
                    } else {
                        OrderDetailFragment.getShippingAmountValue(activity).setVisibility(View.GONE);
                        OrderDetailFragment.getShippingValue(activity).setVisibility(View.GONE);
                    }

                    // Follows the same rule as shipping: the wallet balance appears only when
                    // above zero, otherwise both of its views are hidden.
                    if (response.body().item.walletBalance > 0.0f) {
                        OrderDetailFragment.getWalletBalanceAmountValue(activity).setText("" + response.body().item.walletBalance);
                    } else {
                        OrderDetailFragment.getWalletBalanceAmountValue(activity).setVisibility(View.GONE);
                        OrderDetailFragment.getWalletBalanceValue(activity).setVisibility(View.GONE);
                    }

                    OrderDetailFragment.getOrderAmountValue(activity).setText(String.valueOf(response.body().item.purchasePrice));


                    /* Status 1: the timeline starts at the first step and the order can still be cancelled
                    * */
                    if (response.body().item.statusId == 1) {
                        // statusId holds one value, so at most one of the following status blocks
                        // runs. Values other than 1, 2, 3, 4, 5, 10 and 11 leave the timeline and
                        // buttons as the layout set them. Statuses 1 and 11 show the cancel
                        // button, while 2 and 3 hide it.
                        OrderDetailFragment.getSeekbar(activity).setProgress(0.0f);
                        OrderDetailFragment.getCancelOrderButton(activity).setVisibility(View.VISIBLE);
                    }
                    /* Status 2: the timeline fills up to the second step, showing the shipped date and tracking
                     * */
                    if (response.body().item.statusId == 2) {
                        OrderDetailFragment.getSeekbar(activity).setProgress(50.0f);
                        // The shipped date goes into its own status view, which this block also
                        // makes visible.
                        OrderDetailFragment.getStatusShipped(activity).setText(response.body().item.shippedDate);
                        OrderDetailFragment.getStatusShipped(activity).setVisibility(View.VISIBLE);
                        OrderDetailFragment.getCancelOrderButton(activity).setVisibility(View.GONE);
                        OrderDetailFragment.getTrackOrderButton(activity).setVisibility(View.VISIBLE);
                    }
                    /* Status 3: the timeline fills up completely, showing the delivery date, review and invoice
                     * */
                    if (response.body().item.statusId == 3) {
                        OrderDetailFragment.getSeekbar(activity).setProgress(100.0f);
                        OrderDetailFragment.getStatusDelivered(activity).setVisibility(View.VISIBLE);
                        OrderDetailFragment.getStatusDelivered(activity).setText(response.body().item.deliveredOn);
                        OrderDetailFragment.getWriteReviewButton(activity).setVisibility(View.VISIBLE);
                        OrderDetailFragment.getCancelOrderButton(activity).setVisibility(View.GONE);
                        OrderDetailFragment.getSendInvoiceButton(activity).setVisibility(View.VISIBLE);
                    }
                    /**
                     * Status 4: the timeline goes away and the cancelled and re-order buttons are shown.
                     * */

                    if (response.body().item.statusId == 4) {
                        // Status 4 also turns the approved date set earlier to INVISIBLE, which
                        // keeps its space in the layout, unlike GONE.
                        OrderDetailFragment.getSeekbar(activity).setVisibility(View.GONE);
                        OrderDetailFragment.getWriteReviewButton(activity).setVisibility(View.GONE);
                        OrderDetailFragment.getStatusDelivered(activity).setVisibility(View.INVISIBLE);
                        OrderDetailFragment.getStatusShipped(activity).setVisibility(View.INVISIBLE);
                        OrderDetailFragment.getStatusApproved(activity).setVisibility(View.INVISIBLE);
                        OrderDetailFragment.getCancelledOrderButton(activity).setVisibility(View.VISIBLE);
                        OrderDetailFragment.getReOrderButton(activity).setVisibility(View.VISIBLE);
                    }


                    // Status 5 does exactly what status 10 does: the timeline and review button go
                    // away, the three status dates become invisible, and no action button is
                    // shown.
                    if (response.body().item.statusId == 5) {
                        OrderDetailFragment.getSeekbar(activity).setVisibility(View.GONE);
                        OrderDetailFragment.getWriteReviewButton(activity).setVisibility(View.GONE);
                        OrderDetailFragment.getStatusDelivered(activity).setVisibility(View.INVISIBLE);
                        OrderDetailFragment.getStatusShipped(activity).setVisibility(View.INVISIBLE);
                        OrderDetailFragment.getStatusApproved(activity).setVisibility(View.INVISIBLE);
                    }

					/*
					* Status 10: the timeline goes away
					* */


                    if (response.body().item.statusId == 10) {
                        OrderDetailFragment.getSeekbar(activity).setVisibility(View.GONE);
                        OrderDetailFragment.getWriteReviewButton(activity).setVisibility(View.GONE);
                        OrderDetailFragment.getStatusDelivered(activity).setVisibility(View.INVISIBLE);
                        OrderDetailFragment.getStatusShipped(activity).setVisibility(View.INVISIBLE);
                        OrderDetailFragment.getStatusApproved(activity).setVisibility(View.INVISIBLE);
                    }


					/*
					* Status 11: the timeline goes away and the payment can be retried or the order cancelled
					* */


                    if (response.body().item.statusId == 11) {
                        // Unlike statuses 4, 5 and 10, status 11 leaves the review button's
                        // visibility as it was.
                        OrderDetailFragment.getSeekbar(activity).setVisibility(View.GONE);
                        OrderDetailFragment.getStatusDelivered(activity).setVisibility(View.INVISIBLE);
                        OrderDetailFragment.getStatusShipped(activity).setVisibility(View.INVISIBLE);
                        OrderDetailFragment.getStatusApproved(activity).setVisibility(View.INVISIBLE);
                        OrderDetailFragment.getRetryPaymentButton(activity).setVisibility(View.VISIBLE);
                        OrderDetailFragment.getCancelOrderButton(activity).setVisibility(View.VISIBLE);
                    }



					/* Hide the review button once feedback has been submitted
					* */

                    if (response.body().item.isFeedbackSubmitted) {
                        // Checked after every status block, so submitted feedback hides the review
                        // button even for status 3, which showed it just above.
                        OrderDetailFragment.getWriteReviewButton(activity).setVisibility(View.GONE);
                    }
                } catch(Exception ex) {
                    // An exception at any step lands here; views changed before it keep their new
                    // state and nothing is reset.
                    ex.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<OrderItem>> call, Throwable t) {
        // Unlike the other callbacks, a failed call here only logs; no snackbar is shown and the
        // screen keeps its layout defaults.
        Log.e("SingleOrderDetail", String.valueOf(t.getMessage()));
    }
}
