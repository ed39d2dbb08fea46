/*
 * Fills HomeFragment's featured-products row from one page of products. With a successful status
 * and a body present, a non-empty page shows the featured label, its view-more link and the list.
 * It also stores the page with HomeFragment.setItems and attaches a new FeaturedProductAdapter on
 * a sideways LinearLayoutManager. An empty page sets all three views to GONE. A failed call is
 * only logged. Both handlers hide progress.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.FeaturedProductAdapter;
import app.api.model.PagedResult;
import app.api.model.ProductDetail;
import app.resources.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeaturedProductCallback implements Callback<PagedResult<ProductDetail>> {
    public final HomeFragment fragment;


    public FeaturedProductCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PagedResult<ProductDetail>> call, Response<PagedResult<ProductDetail>> response) {
        // Views change only when response.isSuccessful() is true and the body is non-null; otherwise the row
        // keeps its previous visibility.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // An empty values list, not a null body, is what collapses the row; a null body
                // skips every view change.
                if (!response.body().values.isEmpty())
                {
                    fragment.featuredProductLabel.setVisibility(View.VISIBLE);
                    fragment.viewMoreFeaturedLabel.setVisibility(View.VISIBLE);
                    HomeFragment.getFeaturedProductList(fragment).setVisibility(View.VISIBLE);
                    // refresh list
                    HomeFragment.setItems(fragment, response.body().values);

                    // The click lambda does not use its view argument. Whichever product is
                    // tapped, it opens a new ProductDetailFragment with null arguments.
                    FeaturedProductAdapter adapter = new FeaturedProductAdapter(fragment.i(), HomeFragment.getItems(fragment),
                            v->fragment.showFragment(new ProductDetailFragment(), null)
                            );


                    // A new layout manager is set on every successful load, replacing the one left
                    // by any earlier load of this row.
                    HomeFragment.getFeaturedProductList(fragment).setLayoutManager(new LinearLayoutManager(
                            fragment.i(),
                            LinearLayoutManager.HORIZONTAL,
                            false
                    ));
                    HomeFragment.getFeaturedProductList(fragment).setAdapter(adapter);
                }
                else
                {


                    // The label, the view-more link and the list are hidden together so no empty
                    // heading is left behind.
                    fragment.featuredProductLabel.setVisibility(View.GONE);
                    fragment.viewMoreFeaturedLabel.setVisibility(View.GONE);
                    HomeFragment.getFeaturedProductList(fragment).setVisibility(View.GONE);

                }
                // [end] refresh list
            }
        }
       // Reached on every response, so an error status also clears the progress indicator.
       PreferenceUtils.hideProgress();

    }

    @Override
    public void onFailure(Call<PagedResult<ProductDetail>> call, Throwable t) {
        // A failure leaves the row in its previous state. Only the log records it.
        Log.e("FeaturedProductFailure",String.valueOf(t.getMessage()));
        PreferenceUtils.hideProgress();
    }
}
