/*
 * Fills NotificationFragment's list from a page of notifications. A non-empty page gets a new
 * NotificationAdapter with a vertical linear layout. An empty page shows the empty-state layout
 * with the notification image and message. An error status or a network failure shows a snackbar,
 * and a failure also logs the message.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.NotificationAdapter;
import app.api.model.Notification;
import app.api.model.PagedResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zenlerix.com.R;

public class NotificationListCallback implements Callback<PagedResult<Notification>> {
    private final NotificationFragment fragment;

    public NotificationListCallback(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PagedResult<Notification>> call, Response<PagedResult<Notification>> response) {
        if (response.isSuccessful()) {
            // The empty-state layout is only made visible here; the non-empty branch does not hide
            // it.
            if (!response.body().values.isEmpty()) {
                NotificationAdapter adapter = new NotificationAdapter(response.body().values, fragment.getActivity());
                NotificationFragment.getRecyclerView(fragment).setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                NotificationFragment.getRecyclerView(fragment).setAdapter(adapter);
            }else {
                NotificationFragment.getNoItemImage(fragment).setImageResource(R.drawable.big_notification);
                NotificationFragment.getNoItemText(fragment).setText("No Notification Found");
                NotificationFragment.getNoItemLayout(fragment).setVisibility(View.VISIBLE);
            }
        } else {
            fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }
    }

    @Override
    public void onFailure(Call<PagedResult<Notification>> call, Throwable t) {
        fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        // String.valueOf keeps the log call from receiving null when the throwable has no message.
        Log.e("NotificationFail", String.valueOf(t.getMessage()));
    }
}
