package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.resources.util.PreferenceUtils;

import app.adapter.OfferAdapter2;
import app.api.model.PagedResult;
import app.api.model.HomeTile;

import l.b_2;
import l.d_2;
import l.u;

public class OfferListCallback implements d_2<PagedResult<HomeTile>> {
  public final OffersFragment offersFragment;

  public OfferListCallback(OffersFragment offersFragment) {
    this.offersFragment = offersFragment;
  }

  @Override
  public void a(b_2<PagedResult<HomeTile>> call, u<PagedResult<HomeTile>> response) {
    if (response.b()) {
      if (!response.b.values.isEmpty()) {
        OfferAdapter2 offerAdapter = new OfferAdapter2(offersFragment.i(), response.b.values);
        OffersFragment.getOffersList(offersFragment).setLayoutManager(new GridLayoutManager(offersFragment.i(), 2));
        OffersFragment.getOffersList(offersFragment).setAdapter(offerAdapter);
      } else {
        OffersFragment.getNoItemImage(offersFragment).setImageResource(zenlerix.com.R.drawable.bigoffer);
        OffersFragment.getNoItemText(offersFragment).setText("No Offers Found");
        OffersFragment.getNoItemLayout(offersFragment).setVisibility(View.VISIBLE);
      }
    } else {
      Toast.makeText(offersFragment.i(), "Something Went Wrong. Please Contact Administrator", Toast.LENGTH_SHORT).show();
    }
    PreferenceUtils.hideProgress();
  }

  @Override
  public void a(b_2<PagedResult<HomeTile>> call, Throwable t) {
    Log.e("getOfferPageOfferFail", String.valueOf(t.getMessage()));
    Toast.makeText(offersFragment.i(), "Something Went Wrong. Please Contact Administrator", Toast.LENGTH_SHORT).show();
    PreferenceUtils.hideProgress();
  }
}
