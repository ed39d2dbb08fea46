/*
 * Shows the details of one order. The creation method inflates the layout and two dialog layouts,
 * binds every view to a public field, sets up the toolbar and a 0 to 100 progress bar, then starts
 * one request for the order and one for its customer feedback. The static getters expose the views
 * and the static setters store productId, mainProductId, orderId, productName, productImage and
 * paymentOrderId. The review, reorder, invoice, retry payment and product navigation handlers read
 * those stored values when tapped, so they hold null until the setters have been called.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import c.b.a.m_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.warkiz.widget.IndicatorSeekBar;

import app.resources.util.PreferenceUtils;

import app.ui2.AppConstants;

import zenlerix.com.R;

public class OrderDetailFragment extends BaseFragment {

    /**
     * View fields bound in the creation method; they stay null until it runs, and the static
     * getters return whatever is there at the time.
     */
    public AppCompatTextView tvStatusOrderApproved,tvStatusOrderShipped,tvStatusOrderDeliverd,tvOrderIDValue,tvShippingName,tvShippingAddress,
                tvOrderName,tvOrderColor,tvOrderPrice,tvOrderQuantity,tvPaymentMode
                ,tvReviewUserName,tvReviewUserComment;
    public AppCompatTextView tvOrderAmountValue,tvCouponCodeValue,tvCouponCode,tvShippingAmountValue,tvShippingValue,tvWalletBalanceValue,tvWalletBalanceAmountValue;
    public AppCompatImageView imageViewOrder;
    /**
     * Progress bar set to a 0 to 100 range and reset to 0 on every view creation.
     */
    public IndicatorSeekBar seekbar;
      public MaterialButton  btnTrackOrder, cancledOrder, btnReOrder, tvWriteReview,tvCancleOrder, btnRetryPayment, buttonSendInvoice;
      /**
       * tvReviewTitle holds the rating bar from the review card, and tvWriteReview is a button,
       * even though both are named with tv.
       */
      public AppCompatRatingBar tvReviewTitle;
      public MaterialCardView cardViewReview;
      /**
       * Product and order data that the click handlers read when tapped; filled through the static
       * setters, not by this fragment itself.
       */
      public String productImage,productName;
      public Integer productId,mainProductId,orderId;
    public RecyclerView recyclerViewFeedbackImages;
    /**
     * Layouts for the retry payment dialog and the QR code alert, inflated anew on each view
     * creation and reused for every opening of their dialog.
     */
    public View qrCodeAlertView,retryPaymentDialogView;
    public Integer paymentOrderId;

    public OrderDetailFragment() {}


    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {



        View view = inflater.inflate(R.layout.fragment_order_detail, container, false);

        // Inflated with container as layout parent but not attached, so each can later be given a
        // parent of its own.
        retryPaymentDialogView= inflater.inflate(R.layout.retry_payment_dialog,container,false);
        qrCodeAlertView= inflater.inflate(R.layout.layout_qrcode_alert,container,false);

        tvStatusOrderApproved=(AppCompatTextView)view.findViewById(R.id.tvStatusOrderApproved);
        tvStatusOrderShipped=(AppCompatTextView)view.findViewById(R.id.tvStatusOrderShipped);
        tvStatusOrderDeliverd=(AppCompatTextView)view.findViewById(R.id.tvStatusOrderDeliverd);

        tvOrderIDValue=(AppCompatTextView)view.findViewById(R.id.tvOrderIDValue);

        tvShippingName=(AppCompatTextView)view.findViewById(R.id.tvShippingName);
        tvShippingAddress=(AppCompatTextView)view.findViewById(R.id.tvShippingAddress);

        tvShippingValue=(AppCompatTextView)view.findViewById(R.id.tvShippingValue);
        tvShippingAmountValue=(AppCompatTextView)view.findViewById(R.id.tvShippingAmountValue);

        tvWalletBalanceValue=(AppCompatTextView)view.findViewById(R.id.tvWalletBalanceValue);
        tvWalletBalanceAmountValue=(AppCompatTextView)view.findViewById(R.id.tvWalletBalanceAmountValue);

        tvOrderName=(AppCompatTextView)view.findViewById(R.id.tvOrderName);
        tvOrderColor=(AppCompatTextView)view.findViewById(R.id.tvOrderColor);
        tvOrderPrice=(AppCompatTextView)view.findViewById(R.id.tvOrderPrice);
        tvOrderQuantity=(AppCompatTextView)view.findViewById(R.id.tvOrderQuantity);

        // tvPaymentMode is bound to the view whose id is tvPaymentModeValue.
        tvPaymentMode=(AppCompatTextView)view.findViewById(R.id.tvPaymentModeValue);


        //BUTTONS
        btnTrackOrder=(MaterialButton)view.findViewById(R.id.btnTrackOrder);
        // cancledOrder gets no listener here; it is reached through getCancelledOrderButton, while
        // tvCancleOrder is the button that opens CancelOrderFragment.
        cancledOrder=(MaterialButton)view.findViewById(R.id.CancledOrder);
        imageViewOrder=(AppCompatImageView)view.findViewById(R.id.imageViewOrder);

        LinearLayout LinearLayout=(LinearLayout) view.findViewById(R.id.LinearLayout);

        tvOrderAmountValue=(AppCompatTextView)view.findViewById(R.id.tvOrderAmountValue);
        tvCouponCodeValue=(AppCompatTextView)view.findViewById(R.id.tvCouponCodeValue);
        tvCouponCode=(AppCompatTextView)view.findViewById(R.id.tvCouponCode);

        recyclerViewFeedbackImages=(RecyclerView)view.findViewById(R.id.recyclerViewFeedbackImages);

        tvWriteReview=(MaterialButton)view.findViewById(R.id.tvWriteReview);
        tvReviewUserName=(AppCompatTextView)view.findViewById(R.id.tvReviewUserName);
        tvReviewUserComment=(AppCompatTextView)view.findViewById(R.id.tvReviewUserComment);
        tvReviewTitle=(AppCompatRatingBar )view.findViewById(R.id.tvReviewTitle);
        cardViewReview=(MaterialCardView ) view.findViewById(R.id.cardViewReview);
        btnReOrder=(MaterialButton)view.findViewById(R.id.btnReOrder);
          buttonSendInvoice=(MaterialButton)view.findViewById(R.id.buttonSendInvoice);

        btnRetryPayment=(MaterialButton)view.findViewById(R.id.btnRetryPayment);

        tvCancleOrder = (MaterialButton)view.findViewById(R.id.tvCancleOrder);


        // Toolbar Settings
        try {
            // Any exception in this block, e.g. findItem returning null for a missing menu item,
            // is printed and the rest of the view setup still runs.
            Toolbar toolbar = view.findViewById(R.id.toolbar);

            toolbar.setTitle("Order Details");
            toolbar.setNavigationIcon(R.drawable.backarrow);
            toolbar.setNavigationOnClickListener(v -> i().onBackPressed());
            // The shared menu is inflated and then trimmed: cart and notification are hidden, and
            // the QR code item is made visible with a listener bound to this fragment.
            toolbar.inflateMenu(R.menu.menu);

            toolbar.getMenu().findItem(R.id.cart).setVisible(false);
            toolbar.getMenu().findItem(R.id.notification).setVisible(false);
            toolbar.getMenu().findItem(R.id.qrcode).setVisible(true).setOnMenuItemClickListener(new QrCodeMenuClickListener(OrderDetailFragment.this));

        } catch (Exception e) {
            e.printStackTrace();
        }





        // Progress seekbar settings
        seekbar = view.findViewById(R.id.seekbar);
        seekbar.setMax(100f);
        seekbar.setMin(0f);
        seekbar.setProgress(0f);



        try {
            // Each request sits in its own try block, so an exception while starting one does not
            // stop the other from being sent.
            api.getOrderDetails(AppConstants.fetchType, user.id).enqueue(new OrderDetailCallback2(OrderDetailFragment.this));
        } catch (Exception e) {
            e.printStackTrace();
        }


            try {
                // The argument order is user.id then fetchType, the reverse of the getOrderDetails
                // call above.
                api.getCustomerFeedbacks(user.id, AppConstants.fetchType).enqueue(new ReviewCallback(OrderDetailFragment.this));
            } catch (Exception e) {
                e.printStackTrace();
            }



        // Builds a bundle under the keys ProductName, ProductImage, ProductId and OrderId; putInt
        // unboxes productId and orderId, so if either is still null the NullPointerException is
        // caught and printed and no fragment opens.
        tvWriteReview.setOnClickListener(v -> {
                    try {
                        ReviewFragment fragment = new ReviewFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("ProductName",productName);
                        bundle.putString("ProductImage", productImage);
                        bundle.putInt("ProductId", productId);
                        bundle.putInt("OrderId", orderId);
                        fragment.f(bundle);
                        showFragment(fragment, null);
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                }
        );

        // Cancel and track open their fragments without passing any order data, unlike the review
        // button.
        tvCancleOrder.setOnClickListener(v -> {
            showFragment(new CancelOrderFragment(), null );

            });

        btnTrackOrder.setOnClickListener(v -> showFragment(new TrackingFragment(), null));

        btnReOrder.setOnClickListener(v -> {
            // Adds a fixed quantity of 1 of productId to the cart for the current user with
            // AppConstants.reorderType; ReOrderCallback gets the result.
            PreferenceUtils.showProgress(i());
            int quantity=1;
            try {
               api.addToCart(quantity, productId, user.id, AppConstants.reorderType).enqueue(new ReOrderCallback(OrderDetailFragment.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        buttonSendInvoice.setOnClickListener(v -> {
            // Requests the invoice for paymentOrderId and the current user; here the progress call
            // is inside the try, so an exception from it is caught as well.
            try {
                PreferenceUtils.showProgress(i());
                api.downloadInvoice(paymentOrderId,user.id).enqueue(new InvoiceUrlCallback(OrderDetailFragment.this));

            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        btnRetryPayment.setOnClickListener(v -> {
            // A new dialog is built on every tap, but it is always given the same
            // retryPaymentDialogView.
            m_2.a_2 builder = new m_2.a_2(i());
            builder.a(retryPaymentDialogView);
            final m_2 alert = builder.a();
            // On dismiss the shared view is removed from its parent; a view that still has a
            // parent cannot be added to another, so without this the next tap could not reuse it.
            alert.setOnDismissListener(d -> ((ViewGroup) retryPaymentDialogView.getParent()).removeView(retryPaymentDialogView));
            alert.show();

            // The buttons are looked up again and their listeners replaced on each tap, so they
            // always refer to the alert of the latest dialog.
            Button btnCOD = (MaterialButton)retryPaymentDialogView.findViewById(R.id.btnCod);
            Button btnRetryPayment = (MaterialButton)retryPaymentDialogView.findViewById(R.id.btnRetry);
            // Cash on delivery dismisses the dialog first and then sends the request for
            // paymentOrderId, with OrderStatusCallback handling the reply.
            btnCOD.setOnClickListener(v1 -> {
                alert.dismiss();
                try {
                    PreferenceUtils.showProgress(i());
                    api.cashOnDelivery(paymentOrderId).enqueue(new OrderStatusCallback(OrderDetailFragment.this));
                }catch (Exception e){
                    e.printStackTrace();
                }

            });
            // Retry fetches the order by paymentOrderId for RetryPaymentCallback and dismisses
            // only after the request is started, the reverse order of the cash on delivery button.
            btnRetryPayment.setOnClickListener(v12 -> {
                try {
                    PreferenceUtils.showProgress(i());
                    api.getOrderById(paymentOrderId).enqueue(new RetryPaymentCallback(OrderDetailFragment.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                alert.dismiss();
            });
        });

        // Tapping either the product name or the product image goes to the same product page.
        tvOrderName.setOnClickListener( view2 -> navigateToProduct());

        imageViewOrder.setOnClickListener( view2 -> navigateToProduct());

        return view;
    }

    // Static accessors used by the callback classes
    public static MaterialButton getSendInvoiceButton(OrderDetailFragment fragment) {
        return fragment.buttonSendInvoice;
    }

    /**
     * Returns cancledOrder; getCancelOrderButton further down returns tvCancleOrder, a different
     * button.
     */
    public static MaterialButton getCancelledOrderButton(OrderDetailFragment fragment) {
        return fragment.cancledOrder;
    }

    public static MaterialButton getReOrderButton(OrderDetailFragment fragment) {
        return fragment.btnReOrder;
    }

    public static MaterialButton getRetryPaymentButton(OrderDetailFragment fragment) {
        return fragment.btnRetryPayment;
    }

    public static MaterialCardView getReviewCard(OrderDetailFragment fragment) {
        return fragment.cardViewReview;
    }

    public static AppCompatRatingBar getReviewRating(OrderDetailFragment fragment) {
        return fragment.tvReviewTitle;
    }

    public static AppCompatTextView getReviewUserName(OrderDetailFragment fragment) {
        return fragment.tvReviewUserName;
    }

    public static AppCompatTextView getReviewUserComment(OrderDetailFragment fragment) {
        return fragment.tvReviewUserComment;
    }

    public static View getQrCodeAlertView(OrderDetailFragment fragment) {
        return fragment.qrCodeAlertView;
    }

    /**
     * Each setter returns the value it stored, so a caller can store it and use it in one
     * expression.
     */
    public static Integer setPaymentOrderId(OrderDetailFragment fragment, Integer value) {
        fragment.paymentOrderId = value;
        return value;
    }

    public static String setProductImage(OrderDetailFragment fragment, String value) {
        fragment.productImage = value;
        return value;
    }

    public static Integer getPaymentOrderId(OrderDetailFragment fragment) {
        return fragment.paymentOrderId;
    }

    public static Integer setProductId(OrderDetailFragment fragment, Integer value) {
        fragment.productId = value;
        return value;
    }

    public static String setProductName(OrderDetailFragment fragment, String value) {
        fragment.productName = value;
        return value;
    }

    public static RecyclerView getFeedbackImagesList(OrderDetailFragment fragment) {
        return fragment.recyclerViewFeedbackImages;
    }

    public static Integer setOrderId(OrderDetailFragment fragment, Integer value) {
        fragment.orderId = value;
        return value;
    }

    public static AppCompatImageView getOrderImage(OrderDetailFragment fragment) {
        return fragment.imageViewOrder;
    }

    public static Integer setMainProductId(OrderDetailFragment fragment, Integer value) {
        fragment.mainProductId = value;
        return value;
    }

    public static AppCompatTextView getOrderName(OrderDetailFragment fragment) {
        return fragment.tvOrderName;
    }

    public static AppCompatTextView getOrderColor(OrderDetailFragment fragment) {
        return fragment.tvOrderColor;
    }

    public static AppCompatTextView getOrderPrice(OrderDetailFragment fragment) {
        return fragment.tvOrderPrice;
    }

    public static AppCompatTextView getOrderQuantity(OrderDetailFragment fragment) {
        return fragment.tvOrderQuantity;
    }

    /**
     * The three status views are reached separately, through getStatusApproved, getStatusShipped
     * and getStatusDelivered.
     */
    public static AppCompatTextView getStatusApproved(OrderDetailFragment fragment) {
        return fragment.tvStatusOrderApproved;
    }

    public static AppCompatTextView getOrderIdValue(OrderDetailFragment fragment) {
        return fragment.tvOrderIDValue;
    }

    public static AppCompatTextView getShippingName(OrderDetailFragment fragment) {
        return fragment.tvShippingName;
    }

    public static AppCompatTextView getShippingAddress(OrderDetailFragment fragment) {
        return fragment.tvShippingAddress;
    }

    public static AppCompatTextView getPaymentMode(OrderDetailFragment fragment) {
        return fragment.tvPaymentMode;
    }

    public static AppCompatTextView getCouponCodeValue(OrderDetailFragment fragment) {
        return fragment.tvCouponCodeValue;
    }

    public static AppCompatTextView getCouponCode(OrderDetailFragment fragment) {
        return fragment.tvCouponCode;
    }

    public static AppCompatTextView getShippingAmountValue(OrderDetailFragment fragment) {
        return fragment.tvShippingAmountValue;
    }

    public static AppCompatTextView getShippingValue(OrderDetailFragment fragment) {
        return fragment.tvShippingValue;
    }

    public static AppCompatTextView getWalletBalanceAmountValue(OrderDetailFragment fragment) {
        return fragment.tvWalletBalanceAmountValue;
    }

    public static AppCompatTextView getWalletBalanceValue(OrderDetailFragment fragment) {
        return fragment.tvWalletBalanceValue;
    }

    public static AppCompatTextView getOrderAmountValue(OrderDetailFragment fragment) {
        return fragment.tvOrderAmountValue;
    }

    public static IndicatorSeekBar getSeekbar(OrderDetailFragment fragment) {
        return fragment.seekbar;
    }

    public static MaterialButton getCancelOrderButton(OrderDetailFragment fragment) {
        return fragment.tvCancleOrder;
    }

    public static AppCompatTextView getStatusShipped(OrderDetailFragment fragment) {
        return fragment.tvStatusOrderShipped;
    }

    public static MaterialButton getTrackOrderButton(OrderDetailFragment fragment) {
        return fragment.btnTrackOrder;
    }

    public static AppCompatTextView getStatusDelivered(OrderDetailFragment fragment) {
        return fragment.tvStatusOrderDeliverd;
    }

    public static MaterialButton getWriteReviewButton(OrderDetailFragment fragment) {
        return fragment.tvWriteReview;
    }

    /**
     * Passes both ids to the product page through shared state rather than arguments:
     * mainProductId goes into preferences as text under ProductMainId and productId into the
     * static AppConstants.productId. A null mainProductId is stored as the string "null" by
     * String.valueOf.
     */
    public final void navigateToProduct() {
        PreferenceUtils.putString("ProductMainId", String.valueOf(mainProductId));
        AppConstants.productId = productId;
        ProductDetailFragment fragment = new ProductDetailFragment();
        showFragment(fragment, null);
        // Logs both ids joined by a comma, e.g. "12,3", at error level under the tag "ID's : ".
        Log.e("ID's : ", String.valueOf(productId) + "," + String.valueOf(mainProductId));
    }
}
