/*
 * Fills HomeFragment's new-products row. A successful, non-empty page shows the new-product label,
 * its view-more link and the list, stores the page through HomeFragment.setItems and binds a
 * horizontal ProductListAdapter. A successful but empty page hides all three views. A failed call
 * is logged, and progress is hidden on both paths.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ProductListAdapter;
import app.api.model.PagedResult;
import app.api.model.ProductDetail;
import app.resources.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewProductCallback implements Callback<PagedResult<ProductDetail>> {
    public final HomeFragment fragment;

    public NewProductCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PagedResult<ProductDetail>> call, Response<PagedResult<ProductDetail>> response) {
        // The row's views are touched only when response.isSuccessful() is true; otherwise they keep their
        // state.
        if (response.isSuccessful()) {
            // An empty page hides the label, the link and the list together, so the row leaves no
            // gap.
            if (!response.body().values.isEmpty())
            {
                fragment.newProductLabel.setVisibility(View.VISIBLE);
                fragment.viewMoreNewProductLabel.setVisibility(View.VISIBLE);
                HomeFragment.getNewProductList(fragment).setVisibility(View.VISIBLE);
                // The page is stored and then read back through getItems for the adapter. The
                // best-seller, featured and popular callbacks also call HomeFragment.setItems with
                // their own pages.
                HomeFragment.setItems(fragment, response.body().values);
                // Each click opens a new ProductDetailFragment with null arguments, whichever
                // product was tapped.
                ProductListAdapter adapter = new ProductListAdapter
                        (fragment.i(), HomeFragment.getItems(fragment), v->fragment.showFragment(new ProductDetailFragment(), null));

                // HORIZONTAL with reverseLayout false makes the row scroll left to right, starting
                // at the first product.
                HomeFragment.getNewProductList(fragment).setLayoutManager(new LinearLayoutManager(
                        fragment.i(),
                        LinearLayoutManager.HORIZONTAL,
                        false
                ));
                HomeFragment.getNewProductList(fragment).setAdapter(adapter);
            }
            else
            {
                fragment.newProductLabel.setVisibility(View.GONE);
                fragment.viewMoreNewProductLabel.setVisibility(View.GONE);
                HomeFragment.getNewProductList(fragment).setVisibility(View.GONE);
            }
        }
        // Runs for successful and unsuccessful statuses alike.
        PreferenceUtils.hideProgress();

    }

    @Override
    public void onFailure(Call<PagedResult<ProductDetail>> call, Throwable t) {
        // Only logs; the row's views stay as they were.
        Log.e("NewProductProductFail",String.valueOf(t.getMessage()));
        PreferenceUtils.hideProgress();

    }
}
