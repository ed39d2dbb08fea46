/*
 * Order summary screen. a inflates the layout, wires the toolbar back arrow, binds the list and
 * the shipping, price and payment text views, and then starts two api calls for
 * AppConstants.orderId. The getOrderDetailsByOrderId reply goes to OrderListCallback, and the
 * getOrderById reply goes to OrderDetailCallback. Both callbacks are handed this fragment. The
 * calls run independently, so either reply may arrive first.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AppConstants;

import zenlerix.com.R;

/**
 * Fragment for show order summary
 */
public class OrderSummaryFragment extends BaseFragment {
    /**
     * Shows the items, shipping, prices and payment of the order for AppConstants.orderId. That
     * value is read when the view is built.
     */
    public Toolbar toolbar;
    public RecyclerView orderList;
    public AppCompatTextView shippingName, shippingAddress, listPrice, sellPrice, discount, shippingCharge, total;
    public AppCompatTextView paymentType, walletBalance;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_summary, container, false);

        toolbar = view.findViewById(R.id.toolbar);
        orderList = view.findViewById(R.id.recyclerViewOrderSummary);

        toolbar.setTitle("Order Summary");
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener((View v) -> {
            i().onBackPressed();
        });

        // Every view field is bound before either call is enqueued, so the fields are already set
        // when the fragment is handed to the callbacks.
        shippingName = view.findViewById(R.id.tvShippingName);
        shippingAddress = view.findViewById(R.id.tvShippingAddress);
        listPrice = view.findViewById(R.id.tvListPriceValue);
        sellPrice = view.findViewById(R.id.tvSellPriceVale);
        discount = view.findViewById(R.id.tvDiscountVale);
        shippingCharge = view.findViewById(R.id.tvShippingChargeValue);
        total = view.findViewById(R.id.tvTotalPriceValue);
        paymentType = view.findViewById(R.id.tvPaymentType);
        walletBalance = view.findViewById(R.id.tvWalletBalanceValue);

        // Each call has its own try, so an exception while starting the first still lets the
        // second be enqueued.
        try {
            api.getOrderDetailsByOrderId(AppConstants.orderId).enqueue(new OrderListCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            api.getOrderById(AppConstants.orderId).enqueue(new OrderDetailCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
