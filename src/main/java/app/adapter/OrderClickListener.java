/*
 * Handles a tap on an order number by opening the fragment's default screen and storing that
 * order's id in AppConstants.
 */
package app.adapter;

import android.view.View;

import app.ui2.AppConstants;

public class OrderClickListener implements View.OnClickListener {
    public final OrderAdapter adapter;
    public final int position;

    @Override
    public void onClick(View v) {
        // The screen is opened before orderId is stored, so code run inside openDefaultScreen sees
        // the previous id.
        adapter.presenter.openDefaultScreen();
        AppConstants.orderId = adapter.products.get(position).orderId;
    }

    public OrderClickListener(OrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
