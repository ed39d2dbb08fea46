/*
 * The row shows only after a successful reply whose page is non-empty. That page is stored through
 * HomeFragment.setItems and then read back with getItems for a new adapter on a horizontal
 * LinearLayoutManager, and an empty page collapses the label, the view-more link and the list. A
 * failed call is only logged. Both handlers end by hiding progress.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.PopularProductAdapter;
import app.api.model.PagedResult;
import app.api.model.ProductDetail;
import app.resources.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the popular-products row of HomeFragment. It follows the same flow as the featured row but
 * uses PopularProductAdapter.
 */
public class PopularProductCallback implements Callback<PagedResult<ProductDetail>> {

    public final HomeFragment fragment;

    public PopularProductCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PagedResult<ProductDetail>> call, Response<PagedResult<ProductDetail>> response) {
        // Visibility changes only when response.isSuccessful() is true and the body is non-null.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // A non-null body with an empty values list takes the hiding branch. A null body
                // skips every view change.
                if (!response.body().values.isEmpty())
                {
                    fragment.popularProductLabel.setVisibility(View.VISIBLE);
                    fragment.viewMorePopularLabel.setVisibility(View.VISIBLE);
                    HomeFragment.getPopularProductList(fragment).setVisibility(View.VISIBLE);
                    // refresh list
                    HomeFragment.setItems(fragment, response.body().values);
                    // The click lambda ignores its view argument, so every product opens a new
                    // ProductDetailFragment with null arguments.
                    PopularProductAdapter adapter = new PopularProductAdapter
                            (fragment.i(), HomeFragment.getItems(fragment), v->fragment.showFragment(new ProductDetailFragment(), null));


                    // A new horizontal, non-reversed layout manager replaces any earlier one on
                    // each successful load.
                    HomeFragment.getPopularProductList(fragment).setLayoutManager(new LinearLayoutManager(
                            fragment.i(),
                            LinearLayoutManager.HORIZONTAL,
                            false
                    ));
                    HomeFragment.getPopularProductList(fragment).setAdapter(adapter);

                }
                else
                {
                    // GONE, not INVISIBLE, so the empty row leaves no space on the home screen.
                    fragment.popularProductLabel.setVisibility(View.GONE);
                    fragment.viewMorePopularLabel.setVisibility(View.GONE);
                    HomeFragment.getPopularProductList(fragment).setVisibility(View.GONE);
                }
                // [end] refresh list
            }
        }
        // Runs for any response, so an error status also clears progress.
        PreferenceUtils.hideProgress();

    }

    @Override
    public void onFailure(Call<PagedResult<ProductDetail>> call, Throwable t) {
        // A failure changes no views; the row keeps its previous state.
        Log.e("PoppularProductFailure",String.valueOf(t.getMessage()));
        PreferenceUtils.hideProgress();

    }
}
