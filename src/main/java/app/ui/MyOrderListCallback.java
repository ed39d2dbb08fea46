/*
 * Builds the order list for MyOrderFragment from a paged reply, or turns on its empty-state image,
 * text and layout, and closes the shared progress dialog on both the reply and the failure path.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.OrderAdapter;
import app.api.model.OrderItem;
import app.api.model.PagedResult;
import app.resources.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zenlerix.com.R;

/**
 * Fills MyOrderFragment's order list, or shows its empty-state layout when the server reports no
 * orders.
 */
public class MyOrderListCallback implements Callback<PagedResult<OrderItem>> {
    private final MyOrderFragment fragment;

    public MyOrderListCallback(MyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PagedResult<OrderItem>> call, Response<PagedResult<OrderItem>> response) {
        // A failed or bodiless response leaves the screen as it is. The progress indicator is
        // hidden on every path.
        if (response.isSuccessful() && response.body() != null) {
            // Emptiness is decided by totalRecords, not by the size of values.
            if (response.body().totalRecords != 0) {
                // Clicking any order row opens a new OrderDetailFragment.
                OrderAdapter adapter = new OrderAdapter( v -> fragment.showFragment(new OrderDetailFragment(), null), fragment, response.body().values, fragment.getActivity());
                // A new vertical layout manager is set on each reply, replacing any earlier one.
                fragment.getOrderList().setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                fragment.getOrderList().setAdapter(adapter);

            } else {
                // The empty state needs all three views: the image and text are filled before
                // their layout becomes visible.
                fragment.getNoItemImage().setImageResource(R.drawable.empty_order);
                fragment.getNoItemText().setText("No Order Found");
                fragment.getNoItemLayout().setVisibility(View.VISIBLE);
            }
        }
        PreferenceUtils.hideProgress();
    }

    @Override
    public void onFailure(Call<PagedResult<OrderItem>> call, Throwable t) {
        // A network failure is only logged; the user sees no message and the list stays as it was.
        Log.e("MyOrderFailure", String.valueOf(t.getMessage()));
        PreferenceUtils.hideProgress();
    }
}
