/*
 * Fills TrackingFragment's recycler with tracking scans. A successful reply with scans gets a
 * vertical LinearLayoutManager and a TrackingAdapter, while a successful reply with no scans shows
 * "No Detail Found". An HTTP error status does nothing visible, and a network failure is only
 * logged.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.TrackingAdapter;
import app.api.model.PagedResult;
import app.api.model.TrackingScan;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackingCallback implements Callback<PagedResult<TrackingScan>> {
    public final TrackingFragment owner;

    public TrackingCallback(TrackingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<PagedResult<TrackingScan>> call, Response<PagedResult<TrackingScan>> response) {
        if (response.isSuccessful()) {
            // For example, a successful reply with an empty values list shows the snackbar and
            // leaves the recycler without an adapter.
            if (!response.body().values.isEmpty()) {
                TrackingAdapter adapter = new TrackingAdapter(owner.m(), response.body().values);
                // The recycler is reached through TrackingFragment's static getter, and both calls
                // go to the same recycler.
                TrackingFragment.getTrackingRecycler(owner).setLayoutManager(new LinearLayoutManager(owner.i()));
                TrackingFragment.getTrackingRecycler(owner).setAdapter(adapter);
            } else {
                owner.showSnackbar("No Detail Found");
            }
        }
    }

    @Override
    public void onFailure(Call<PagedResult<TrackingScan>> call, Throwable t) {
        Log.e("TrackingFailure", String.valueOf(t.getMessage()));
    }
}
