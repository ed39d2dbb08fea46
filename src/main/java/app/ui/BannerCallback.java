/*
 * Fills the home screen banner carousel. A successful reply with a body puts its values into a new
 * BannerAdapter on HomeFragment's bannerPager, and the indicator is then bound to that pager.
 * Network failures are only logged.
 */
package app.ui;

import android.util.Log;

import java.util.List;

import app.adapter.BannerAdapter;
import app.api.model.Banner;
import app.api.model.PagedResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BannerCallback implements Callback<PagedResult<Banner>> {
    public final HomeFragment fragment;

    public BannerCallback(HomeFragment fragment) {this.fragment = fragment;}

    @Override
    public void onResponse(Call<PagedResult<Banner>> call, Response<PagedResult<Banner>> response) {
        // An error status or a missing body skips everything below, so the pager keeps whatever
        // adapter it had before and nothing is shown to the user.
        if (response.isSuccessful() && response.body() != null) {
            List<Banner> banners = response.body().values;
            BannerAdapter adapter = new BannerAdapter(fragment.i(), banners, false);
            fragment.bannerPager.setAdapter(adapter);
            fragment.bannerIndicator.setViewPager(fragment.bannerPager);
        }
    }

    @Override
    public void onFailure(Call<PagedResult<Banner>> call, Throwable t) {
        Log.e("getBannerImagesFail", String.valueOf(t.getMessage()));
    }
}
