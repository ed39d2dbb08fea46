/*
 * Shows one page of orders in an OrderSummaryFragment's orderList: for a successful response with
 * a body it builds an OrderSummaryAdapter over the page's values and installs it with a new linear
 * layout manager. Failures are only logged.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.OrderSummaryAdapter;
import app.api.model.PagedResult;
import app.api.model.OrderItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderListCallback implements Callback<PagedResult<OrderItem>> {

    public final OrderSummaryFragment owner;
    @Override
    public void onResponse(Call<PagedResult<OrderItem>> call, Response<PagedResult<OrderItem>> response) {
        if (response.isSuccessful()) {
            if (response.body()!= null){
                // Both adapter and layout manager are replaced on every response, so a later page
                // takes the place of the earlier list instead of being appended to it.
                OrderSummaryAdapter adapter = new OrderSummaryAdapter(response.body().values, owner.i());
                owner.orderList.setLayoutManager(new LinearLayoutManager(owner.i()));
                owner.orderList.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onFailure(Call<PagedResult<OrderItem>> call, Throwable t) {
        Log.e("OrderSummaryListFailure",String.valueOf(t.getMessage()));
    }

    public OrderListCallback(OrderSummaryFragment owner) {
        this.owner = owner;
    }
}
