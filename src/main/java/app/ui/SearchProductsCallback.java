/*
 * Applies a search reply to ProductListFragment. A non-empty page replaces the fragment's
 * products, marks them loaded and installs a ProductListingAdapter. An empty page clears earlier
 * products and shows "No Products Available". Unlike the other product callbacks, the empty case
 * leaves the current adapter attached. An unsuccessful response calls c() on the shimmer without
 * hiding it, shows an error and moves to HomeFragment.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.util.PreferenceUtils;

import app.adapter.ProductListingAdapter;
import app.api.model.PagedResult;
import app.api.model.ProductDetail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchProductsCallback implements Callback<PagedResult<ProductDetail>> {
    public final ProductListFragment fragment;

    public SearchProductsCallback(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PagedResult<ProductDetail>> call, Response<PagedResult<ProductDetail>> response) {
        if (response.isSuccessful()) {
            if (!response.body().values.isEmpty()) {
                ProductListFragment.setProducts(fragment, response.body().values);
                ProductListFragment.setProductsLoaded(fragment, true);
                // Each row opens a ProductDetailFragment with null arguments, as in the other
                // product callbacks.
                ProductListingAdapter adapter = new ProductListingAdapter(fragment.i(), (view) -> {
                    fragment.showFragment(new ProductDetailFragment(), null);
                }, ProductListFragment.getProducts(fragment), 1);

                ProductListFragment.getProductList(fragment).setLayoutManager(new LinearLayoutManager(fragment.i()));
                ProductListFragment.getProductList(fragment).setAdapter(adapter);
            } else {
                // Only products from an earlier search are cleared, and the flag is reset so a
                // second empty reply skips this.
                if (ProductListFragment.isProductsLoaded(fragment)) {
                    ProductListFragment.getProducts(fragment).clear();
                    ProductListFragment.setProductsLoaded(fragment, false);
                }
                fragment.showSnackbar("No Products Available");
                Log.e("5", "5");
            }
            // Shimmer handling sits inside the success branch here, so the unsuccessful branch
            // handles it separately.
            ProductListFragment.getShimmerView(fragment).c();
            ProductListFragment.getShimmerView(fragment).setVisibility(View.GONE);
        } else {
            ProductListFragment.getShimmerView(fragment).c();
            fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
            // On an unsuccessful response the user is sent to HomeFragment instead of staying on
            // an empty result.
            fragment.showFragment(new HomeFragment(), null);
        }
    }

    @Override
    public void onFailure(Call<PagedResult<ProductDetail>> call, Throwable t) {
        // The throwable is passed to Log.e, so its stack trace is logged with the message.
        Log.e("getSearchProductfailure", t.getMessage(), t);
        ProductListFragment.getShimmerView(fragment).c();
        ProductListFragment.getShimmerView(fragment).setVisibility(View.GONE);
        fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
    }
}
