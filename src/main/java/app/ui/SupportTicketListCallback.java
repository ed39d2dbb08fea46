/*
 * Fills the support ticket list once the user's tickets arrive. A non-empty result gets a
 * SupportTicketAdapter in a vertical list, where clicking a ticket opens a new
 * SupportReplyFragment. An empty result shows a short toast. Error statuses and failures show a
 * generic error snackbar, and failures are also logged.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.SupportTicketAdapter;
import app.api.model.PagedResult;
import app.api.model.SupportTicket;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportTicketListCallback implements Callback<PagedResult<SupportTicket>> {

    public final SupportListFragment supportFragment;

    public SupportTicketListCallback(SupportListFragment fragment) {
        supportFragment = fragment;
    }

    @Override
    public void onResponse(Call<PagedResult<SupportTicket>> call, Response<PagedResult<SupportTicket>> response) {
        if (response.isSuccessful()) {
            if (!response.body().values.isEmpty()) {
                // The same lambda serves every row. It ignores the clicked view and opens a fresh
                // SupportReplyFragment each time.
                SupportTicketAdapter ticketAdapter = new SupportTicketAdapter(supportFragment.i(), response.body().values, view -> supportFragment.showFragment(new SupportReplyFragment(), null));
                supportFragment.recyclerView.setLayoutManager(new LinearLayoutManager(supportFragment.i()));
                supportFragment.recyclerView.setAdapter(ticketAdapter);
            } else {
                // A toast is used here, unlike the snackbars on the other paths, and LENGTH_SHORT
                // keeps it on screen only briefly.
                Toast.makeText(supportFragment.i(), "No Support Ticket Found", Toast.LENGTH_SHORT).show();
            }
        } else {
            supportFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }
    }

    @Override
    public void onFailure(Call<PagedResult<SupportTicket>> call, Throwable t) {
        supportFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        Log.e("getSupportTicktListFail", String.valueOf(t.getMessage()));
    }
}
