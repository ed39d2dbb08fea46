/*
 * Shows the home screen offer tiles. A successful reply with at least one value gets a vertical
 * LinearLayoutManager and a new OfferAdapter on HomeFragment's offerList. Network failures are
 * only logged.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.OfferAdapter;
import app.api.model.HomeTile;
import app.api.model.PagedResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferCallback implements Callback<PagedResult<HomeTile>> {
    public final HomeFragment fragment;

    public OfferCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PagedResult<HomeTile>> call, Response<PagedResult<HomeTile>> response) {
        // An empty values list leaves offerList as it was, so no empty adapter replaces an
        // existing one. An HTTP error status does the same.
        if (response.isSuccessful() && !response.body().values.isEmpty()) {
            OfferAdapter adapter = new OfferAdapter(fragment.i(), response.body().values);
            fragment.offerList.setLayoutManager(new LinearLayoutManager(fragment.i()));
            fragment.offerList.setAdapter(adapter);
        }
    }

    @Override
    public void onFailure(Call<PagedResult<HomeTile>> call, Throwable t) {
        Log.e("getOfferFailure", String.valueOf(t.getMessage()));
    }
}
