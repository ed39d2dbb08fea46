/*
 * Fills SupportFragment's order spinner from the user's orders. On a successful status it stores
 * the result as the fragment's orders, adds each order's orderProduct text to orderIds and sets a
 * dropdown ArrayAdapter over orderIds. An unsuccessful status leaves the spinner empty, and a
 * failed call is only logged.
 */
package app.ui;

import android.util.Log;
import android.widget.ArrayAdapter;

import app.api.model.PagedResult;
import app.api.model.SupportTicket;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportOrderListCallback implements Callback<PagedResult<SupportTicket>> {
    public final SupportFragment fragment;

    public SupportOrderListCallback(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PagedResult<SupportTicket>> call, Response<PagedResult<SupportTicket>> response) {
       if (response.isSuccessful())
       {
           for (int i = 0; i< response.body().values.size(); i++)
           {
               SupportFragment.setOrders(fragment, response.body().values);
               // orderIds is appended in result order, so spinner position n matches
               // orders.get(n), as OrderSelectListener relies on.
               SupportFragment.getOrderIds(fragment).add(response.body().values.get(i).orderProduct);

           }
           // The adapter is set even for an empty page, giving a spinner with no entries.
           ArrayAdapter adapter = new ArrayAdapter(fragment.i(), android.R.layout.simple_spinner_dropdown_item, SupportFragment.getOrderIds(fragment));
           SupportFragment.getOrderSpinner(fragment).setAdapter(adapter);
       }
    }

    @Override
    public void onFailure(Call<PagedResult<SupportTicket>> call, Throwable t) {
        Log.e("getSupportOrderFail",String.valueOf(t.getMessage()));
    }
}
