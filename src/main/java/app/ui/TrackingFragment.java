/*
 * Shows tracking scans in a recycler list. The view binds the recycler and toolbar, then queues
 * api.trackOrder for the parsed AppConstants.fetchType and the current user. TrackingCallback
 * later fills the recycler through getTrackingRecycler.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AppConstants;

import zenlerix.com.R;

/**
 * Tracking screen for AppConstants.fetchType. A fresh view is inflated on every call.
 */
public class TrackingFragment extends BaseFragment {
    public RecyclerView trackingRecycler;
    public Toolbar toolbar;

    @Override
    public View a(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tracking, container, false);
        trackingRecycler = rootView.findViewById(R.id.recyclerViewTracking);
        toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setTitle("Tracking");
        toolbar.setNavigationIcon(R.drawable.backarrow);
        // The back arrow forwards to onBackPressed on i().
        toolbar.setNavigationOnClickListener(view -> i().onBackPressed());
        try {
            // Any exception while building or queuing the request is printed, the view is still
            // returned, and the recycler stays empty.
            api.trackOrder(Integer.valueOf(AppConstants.fetchType), user.id).enqueue(new TrackingCallback(this));
        } catch (Exception e) {e.printStackTrace();}
        return rootView;
    }

    /**
     * Used by TrackingCallback to reach the recycler once the reply arrives.
     */
    public static RecyclerView getTrackingRecycler(TrackingFragment fragment) {
        return fragment.trackingRecycler;
    }
}
