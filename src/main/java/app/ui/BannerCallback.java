package app.ui;

import android.util.Log;

import java.util.List;

import app.adapter.BannerAdapter;
import app.api.model.Banner;
import app.api.model.PagedResult;

import l.b_2;
import l.d_2;
import l.u;

public class BannerCallback implements d_2<PagedResult<Banner>> {
    public final HomeFragment fragment;

    public BannerCallback(HomeFragment fragment) {this.fragment = fragment;}

    @Override
    public void a(b_2<PagedResult<Banner>> call, u<PagedResult<Banner>> response) {
        // A successful response with a null body is skipped. An empty list still replaces the
        // adapter.
        if (response.b() && response.b != null) {
            List<Banner> banners = response.b.values;
            BannerAdapter adapter = new BannerAdapter(fragment.i(), banners, false);
            fragment.bannerPager.setAdapter(adapter);
            // The indicator is attached after the adapter is set, so it is bound to a pager that
            // already has its pages.
            fragment.bannerIndicator.setViewPager(fragment.bannerPager);
        }
    }

    @Override
    public void a(b_2<PagedResult<Banner>> call, Throwable t) {
        Log.e("getBannerImagesFail", String.valueOf(t.getMessage()));
    }
}
