/*
 * Reacts to a choice in SupportFragment's order spinner. A real order marks the order as selected,
 * stores its orderId and requests that order's products with progress shown. The entry "Others"
 * instead marks both order and product as chosen, with ids 0, and opens the message box directly.
 * Position -1 clears both flags and hides the product spinner and the message box. The
 * product-name list is then cleared for the next fill.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import app.resources.util.PreferenceUtils;

public class OrderSelectListener implements AdapterView.OnItemSelectedListener {

    public final SupportFragment fragment;


    public OrderSelectListener(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position >=0)
        {

            // The choice is told apart by the entry's text, not its position.
            if (!SupportFragment.getOrderSpinner(fragment).getSelectedItem().toString().equals("Others"))
            {
                SupportFragment.setOrderSelected(fragment,true);
                // position indexes orders directly, which matches the spinner because
                // SupportOrderListCallback builds orderIds in the same order as orders.
                SupportFragment.setOrderId(fragment, SupportFragment.getOrders(fragment).get(position).orderId);
                PreferenceUtils.showProgress(fragment.i());
                SupportFragment.refreshOrderItems(fragment, SupportFragment.getOrderIdValue(fragment));
            }
            else
            {
                // With both flags set and both ids 0, the submit button goes straight to the
                // message check, and api.addSupport receives orderId 0 and productId 0.
                SupportFragment.getOrderItemSpinner(fragment).setVisibility(View.GONE);
                SupportFragment.setProductSelected(fragment,true);
                SupportFragment.setOrderSelected(fragment,true);
                SupportFragment.setOrderId(fragment,0);
                SupportFragment.setProductId(fragment,0);
                SupportFragment.getMessageInput(fragment).setVisibility(View.VISIBLE);

            }


        }
        // Position -1 resets the form. With both flags false, the submit button asks for an order
        // again.
        if (position == -1)
        {
            SupportFragment.getOrderItemSpinner(fragment).setVisibility(View.GONE);
            SupportFragment.getMessageInput(fragment).setVisibility(View.GONE);
            SupportFragment.setOrderSelected(fragment,false);
            SupportFragment.setProductSelected(fragment,false);

        }

        // The product request above is only queued, and its Retrofit callback runs after this
        // method returns, so the names are cleared before OrderProductsCallback appends new ones.
        if (SupportFragment.getOrderItemNames(fragment).size()!=0 || SupportFragment.getOrderItemNames(fragment) !=null) {
            SupportFragment.getOrderItemNames(fragment).clear();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
