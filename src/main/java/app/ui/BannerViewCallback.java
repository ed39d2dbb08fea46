/*
 * Loads product media into a looping image pager for ProductImagesFragment. A successful reply
 * with a body builds a ProductImageAdapter over its values, sets it on the pager given at
 * construction, and binds a CircleIndicator to that pager. HTTP errors and network failures change
 * nothing.
 */
package app.ui;

import android.view.View;

import com.asksira.loopingviewpager.LoopingViewPager;

import app.adapter.ProductImageAdapter;
import app.api.model.PagedResult;
import app.api.model.ProductMedia;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import me.relex.circleindicator.CircleIndicator;

import zenlerix.com.R;

public class BannerViewCallback implements Callback<PagedResult<ProductMedia>> {
    public final ProductImagesFragment fragment;
    public final View view;
    public final LoopingViewPager pager;

    public BannerViewCallback(ProductImagesFragment fragment, View view, LoopingViewPager pager) {
        this.fragment = fragment;
        this.view = view;
        this.pager = pager;
    }

    @Override
    public void onResponse(Call<PagedResult<ProductMedia>> call, Response<PagedResult<ProductMedia>> response) {
        if (response.isSuccessful() && response.body() != null) {
            // The indicator is looked up in the view passed to the constructor, not in the pager,
            // so that view has to contain R.id.indicator or the call below fails on null.
            CircleIndicator indicator = view.findViewById(R.id.indicator);
            ProductImageAdapter productImageAdapter = new ProductImageAdapter(fragment.i(), response.body().values, false);
            pager.setAdapter(productImageAdapter);
            indicator.setViewPager(pager);
        }
    }

    @Override
    public void onFailure(Call<PagedResult<ProductMedia>> call, Throwable t) {
        // failures are ignored
    }
}
