package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.OrderSummaryAdapter;
import app.api.model.PagedResult;
import app.api.model.OrderItem;

import l.b_2;
import l.d_2;
import l.u;

public class OrderListCallback implements d_2<PagedResult<OrderItem>> {

    public final OrderSummaryFragment owner;
    @Override
    public void a(b_2<PagedResult<OrderItem>> call, u<PagedResult<OrderItem>> response) {
        if (response.b()) {
            if (response.b!= null){
                OrderSummaryAdapter adapter = new OrderSummaryAdapter(response.b.values, owner.i());
                owner.orderList.setLayoutManager(new LinearLayoutManager(owner.i()));
                owner.orderList.setAdapter(adapter);
            }
        }
    }

    @Override
    public void a(b_2<PagedResult<OrderItem>> call, Throwable t) {
        Log.e("OrderSummaryListFailure",String.valueOf(t.getMessage()));
    }

    public OrderListCallback(OrderSummaryFragment owner) {
        this.owner = owner;
    }
}
