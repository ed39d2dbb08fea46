/*
 * Fills a support ticket's reply list from the server. A non-empty result gets a ReplyAdapter in a
 * vertical list, and an empty result shows a "No record Found" snackbar. Error statuses and
 * failures show a generic error. Every path ends by hiding the progress indicator.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ReplyAdapter;
import app.api.model.PagedResult;
import app.api.model.SupportTicket;
import app.resources.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportReplyCallback implements Callback<PagedResult<SupportTicket>> {

    public final SupportReplyFragment ticketFragment;

    public SupportReplyCallback(SupportReplyFragment fragment) {
        ticketFragment = fragment;
    }

    @Override
    public void onResponse(Call<PagedResult<SupportTicket>> call, Response<PagedResult<SupportTicket>> response) {
        if (response.isSuccessful()) {
            // An empty result does not replace an adapter that was already set, so replies shown
            // earlier stay on screen.
            if (!response.body().values.isEmpty()) {
                ReplyAdapter replyAdapter = new ReplyAdapter(ticketFragment.i(), response.body().values);
                // A LinearLayoutManager built from only a context lays the replies out vertically
                // in list order.
                ticketFragment.repliesList.setLayoutManager(new LinearLayoutManager(ticketFragment.i()));
                ticketFragment.repliesList.setAdapter(replyAdapter);
            } else {
                ticketFragment.showSnackbar("No record Found");
            }
        } else {
            ticketFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }
        // Placed after both branches, so a filled list, an empty list and an error status all
        // close the progress.
        PreferenceUtils.hideProgress();
    }

    @Override
    public void onFailure(Call<PagedResult<SupportTicket>> call, Throwable t) {
        Log.e("getSupportReplyFail", String.valueOf(t.getMessage()));
        ticketFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
    }
}
