package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.TrackingAdapter;
import app.api.model.PagedResult;
import app.api.model.TrackingScan;

import l.b_2;
import l.d_2;
import l.u;

/**
 * Fills the tracking list with the scans from getTracking. A successful but empty result only
 * shows a snackbar.
 */
public class TrackingCallback implements d_2<PagedResult<TrackingScan>> {
    public final TrackingFragment owner;

    public TrackingCallback(TrackingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(b_2<PagedResult<TrackingScan>> call, u<PagedResult<TrackingScan>> response) {
        // Unsuccessful HTTP responses leave the screen unchanged and show no message.
        if (response.b()) {
            if (!response.b.values.isEmpty()) {
                TrackingAdapter adapter = new TrackingAdapter(owner.m(), response.b.values);
                TrackingFragment.getTrackingRecycler(owner).setLayoutManager(new LinearLayoutManager(owner.i()));
                TrackingFragment.getTrackingRecycler(owner).setAdapter(adapter);
            } else {
                owner.showSnackbar("No Detail Found");
            }
        }
    }

    @Override
    public void a(b_2<PagedResult<TrackingScan>> call, Throwable t) {
        // Network failures are only logged, and the list stays empty.
        Log.e("TrackingFailure", String.valueOf(t.getMessage()));
    }
}
