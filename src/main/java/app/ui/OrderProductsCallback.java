/*
 * Fills SupportFragment's product spinner once an order has been picked. The products of that
 * order are stored as orderItems, and their productName values are appended to orderItemNames,
 * which backs a dropdown ArrayAdapter on the order-item spinner. An empty result hides the product
 * spinner and the message box. An unsuccessful status changes nothing, and a failed call is only
 * logged.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import app.api.model.PagedResult;
import app.api.model.SupportTicket;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderProductsCallback implements Callback<PagedResult<SupportTicket>> {
    public final SupportFragment fragment;

    public OrderProductsCallback(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PagedResult<SupportTicket>> call, Response<PagedResult<SupportTicket>> response) {

        if (response.isSuccessful()) {
            if (!response.body().values.isEmpty())
            {
                SupportFragment.setOrderItems(fragment, response.body().values);
                // OrderSelectListener clears orderItemNames before this reply can run, so the
                // names go into an empty list. Spinner position n then matches orderItems.get(n),
                // which ProductSelectListener uses to read productId.
                for (int i = 0; i< SupportFragment.getOrderItems(fragment).size(); i++)
                {

                    SupportFragment.getOrderItemNames(fragment).add(SupportFragment.getOrderItems(fragment).get(i).productName);

                }

                // android.R.layout.simple_spinner_dropdown_item is the platform's one-line
                // dropdown row.
                ArrayAdapter adapter = new ArrayAdapter(fragment.i(), android.R.layout.simple_spinner_dropdown_item, SupportFragment.getOrderItemNames(fragment));
                SupportFragment.getOrderItemSpinner(fragment).setAdapter(adapter);
                // The product spinner and the message box appear only after a non-empty product
                // list arrives.
                SupportFragment.getOrderItemSpinner(fragment).setVisibility(View.VISIBLE);
                SupportFragment.getMessageInput(fragment).setVisibility(View.VISIBLE);
            }
            else {
                // With no products the user cannot pick one, so productSelected stays false and
                // submitting asks for a product.
                SupportFragment.getOrderItemSpinner(fragment).setVisibility(View.GONE);
                SupportFragment.getMessageInput(fragment).setVisibility(View.GONE);

            }
        }


    }

    @Override
    public void onFailure(Call<PagedResult<SupportTicket>> call, Throwable t) {
        Log.e("GetOrderProductsFail",String.valueOf(t.getMessage()));
    }
}
