package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.OfferAdapter;
import app.api.model.HomeTile;
import app.api.model.PagedResult;

import l.b_2;
import l.d_2;
import l.u;

/**
 * Shows the offer tiles in the home screen's offer list. Empty or unsuccessful responses leave the
 * list as it was.
 */
public class OfferCallback implements d_2<PagedResult<HomeTile>> {
    public final HomeFragment fragment;

    public OfferCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b_2<PagedResult<HomeTile>> call, u<PagedResult<HomeTile>> response) {
        if (response.b() && !response.b.values.isEmpty()) {
            OfferAdapter adapter = new OfferAdapter(fragment.i(), response.b.values);
            fragment.offerList.setLayoutManager(new LinearLayoutManager(fragment.i()));
            fragment.offerList.setAdapter(adapter);
        }
    }

    @Override
    public void a(b_2<PagedResult<HomeTile>> call, Throwable t) {
        // Failures are only logged and never shown to the user.
        Log.e("getOfferFailure", String.valueOf(t.getMessage()));
    }
}
