package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import app.api.model.PagedResult;
import app.api.model.SupportTicket;

import l.b_2;
import l.d_2;
import l.u;

/**
 * Loads one order's products into the second support spinner.
 */
public class OrderProductsCallback implements d_2<PagedResult<SupportTicket>> {
    public final SupportFragment fragment;

    public OrderProductsCallback(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b_2<PagedResult<SupportTicket>> call, u<PagedResult<SupportTicket>> response) {

        if (response.b()) {
            if (!response.b.values.isEmpty())
            {
                // orderItems and orderItemNames are kept in the same order, so spinner position i
                // is orderItems.get(i) for ProductSelectListener.
                SupportFragment.setOrderItems(fragment, response.b.values);
                for (int i = 0; i< SupportFragment.getOrderItems(fragment).size(); i++)
                {

                    // Appends names; OrderSelectListener clears the list on each order change so
                    // names from an earlier order do not remain.
                    SupportFragment.getOrderItemNames(fragment).add(SupportFragment.getOrderItems(fragment).get(i).productName);

                }

                ArrayAdapter adapter = new ArrayAdapter(fragment.i(), android.R.layout.simple_spinner_dropdown_item, SupportFragment.getOrderItemNames(fragment));
                SupportFragment.getOrderItemSpinner(fragment).setAdapter(adapter);
                SupportFragment.getOrderItemSpinner(fragment).setVisibility(View.VISIBLE);
                SupportFragment.getMessageInput(fragment).setVisibility(View.VISIBLE);
            }
            else {
                // An order with no products hides both the product spinner and the message box.
                SupportFragment.getOrderItemSpinner(fragment).setVisibility(View.GONE);
                SupportFragment.getMessageInput(fragment).setVisibility(View.GONE);

            }
        }


    }

    @Override
    public void a(b_2<PagedResult<SupportTicket>> call, Throwable t) {
        Log.e("GetOrderProductsFail",String.valueOf(t.getMessage()));
    }
}
