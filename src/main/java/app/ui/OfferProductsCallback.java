/*
 * Applies a product page to ProductListFragment with the same steps as NewProductsCallback. A
 * non-empty page is stored, flagged loaded and shown through a ProductListingAdapter. An empty
 * page removes earlier products and their adapter and shows "No Products Available". The shimmer
 * view gets c() and is hidden after any reply or failure, and a failure also shows an error and
 * hides progress.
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

public class OfferProductsCallback implements Callback<PagedResult<ProductDetail>> {
    public final ProductListFragment fragment;

    public OfferProductsCallback(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PagedResult<ProductDetail>> call, Response<PagedResult<ProductDetail>> response) {
        if (response.isSuccessful()) {
            if (!response.body().values.isEmpty()) {
                // The fragment's product list is replaced, not appended to, so each reply shows
                // only its own page.
                ProductListFragment.setProducts(fragment, response.body().values);
                ProductListFragment.setProductsLoaded(fragment, true);
                // Rows open a ProductDetailFragment with null arguments; the adapter is built over
                // the list just stored on the fragment.
                ProductListingAdapter adapter = new ProductListingAdapter(fragment.i(), (view) -> {
                    fragment.showFragment(new ProductDetailFragment(), null);
                }, ProductListFragment.getProducts(fragment), 1);

                ProductListFragment.getProductList(fragment).setLayoutManager(new LinearLayoutManager(fragment.i()));
                ProductListFragment.getProductList(fragment).setAdapter(adapter);
            } else {
                // Only a list flagged as loaded is cleared and detached, and the flag is reset so
                // repeated empty replies skip this step.
                if (ProductListFragment.isProductsLoaded(fragment)) {
                    ProductListFragment.getProducts(fragment).clear();
                    ProductListFragment.getProductList(fragment).setAdapter(null);
                    ProductListFragment.setProductsLoaded(fragment, false);
                }
                fragment.showSnackbar("No Products Available");
                Log.e("3", "3");
            }
        }
        // Placed outside the success check so an unsuccessful response also stops and hides the
        // shimmer.
        ProductListFragment.getShimmerView(fragment).c();
        ProductListFragment.getShimmerView(fragment).setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<PagedResult<ProductDetail>> call, Throwable t) {
        fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
        ProductListFragment.getShimmerView(fragment).c();
        ProductListFragment.getShimmerView(fragment).setVisibility(View.GONE);
        Log.e("getOfferProductListFail", String.valueOf(t.getMessage()));
    }
}
