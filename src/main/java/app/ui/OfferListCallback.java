/*
 * Fills the offers screen from the offers response. A non-empty list goes into a two-column grid
 * through OfferListAdapter, an empty one shows the empty-state image and text, and an HTTP error
 * or a network failure shows a toast. The progress indicator is hidden after every outcome.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.resources.util.PreferenceUtils;

import app.adapter.OfferListAdapter;
import app.api.model.PagedResult;
import app.api.model.HomeTile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferListCallback implements Callback<PagedResult<HomeTile>> {
  public final OffersFragment offersFragment;

  public OfferListCallback(OffersFragment offersFragment) {
    this.offersFragment = offersFragment;
  }

  @Override
  public void onResponse(Call<PagedResult<HomeTile>> call, Response<PagedResult<HomeTile>> response) {
    if (response.isSuccessful()) {
      if (!response.body().values.isEmpty()) {
        OfferListAdapter offerAdapter = new OfferListAdapter(offersFragment.i(), response.body().values);
        OffersFragment.getOffersList(offersFragment).setLayoutManager(new GridLayoutManager(offersFragment.i(), 2));
        OffersFragment.getOffersList(offersFragment).setAdapter(offerAdapter);
      } else {
        // Only this branch makes the empty-state layout visible, and the non-empty branch never
        // hides it again.
        OffersFragment.getNoItemImage(offersFragment).setImageResource(zenlerix.com.R.drawable.bigoffer);
        OffersFragment.getNoItemText(offersFragment).setText("No Offers Found");
        OffersFragment.getNoItemLayout(offersFragment).setVisibility(View.VISIBLE);
      }
    } else {
      Toast.makeText(offersFragment.i(), "Something Went Wrong. Please Contact Administrator", Toast.LENGTH_SHORT).show();
    }
    // Placed after both the success and error branches, so the spinner is cleared whichever branch
    // ran.
    PreferenceUtils.hideProgress();
  }

  @Override
  public void onFailure(Call<PagedResult<HomeTile>> call, Throwable t) {
    Log.e("getOfferPageOfferFail", String.valueOf(t.getMessage()));
    Toast.makeText(offersFragment.i(), "Something Went Wrong. Please Contact Administrator", Toast.LENGTH_SHORT).show();
    PreferenceUtils.hideProgress();
  }
}
