package app.ui;

import android.util.Log;
import android.widget.ArrayAdapter;

import app.api.model.PagedResult;
import app.api.model.SupportTicket;

import l.b_2;
import l.d_2;
import l.u;

/**
 * Loads the user's orders into the order spinner of SupportFragment.
 */
public class OrderListCallback2 implements d_2<PagedResult<SupportTicket>> {
    public final SupportFragment fragment;

    public OrderListCallback2(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b_2<PagedResult<SupportTicket>> call, u<PagedResult<SupportTicket>> response) {
       if (response.b())
       {
           // Spinner position i must match orders.get(i). OrderSelectListener uses that position
           // to look up orderId.
           for (int i = 0; i< response.b.values.size(); i++)
           {
               SupportFragment.setOrders(fragment, response.b.values);
               SupportFragment.getOrderIds(fragment).add(response.b.values.get(i).orderProduct);

           }
           ArrayAdapter adapter = new ArrayAdapter(fragment.i(), android.R.layout.simple_spinner_dropdown_item, SupportFragment.getOrderIds(fragment));
           SupportFragment.getOrderSpinner(fragment).setAdapter(adapter);
       }
    }

    @Override
    public void a(b_2<PagedResult<SupportTicket>> call, Throwable t) {
        // On failure the order spinner stays empty.
        Log.e("getSupportOrderFail",String.valueOf(t.getMessage()));
    }
}
