/*
 * Applies a product page to ProductListFragment. A non-empty page replaces the fragment's
 * products, marks them loaded and installs a ProductListingAdapter with a vertical layout. An
 * empty page clears a previously loaded list and detaches its adapter before showing "No Products
 * Available". Whatever the outcome, the shimmer view gets c() and is hidden. A failure also shows
 * an error and hides progress.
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

public class NewProductsCallback implements Callback<PagedResult<ProductDetail>> {
    public final ProductListFragment fragment;

    public NewProductsCallback(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PagedResult<ProductDetail>> call, Response<PagedResult<ProductDetail>> response) {
        if (response.isSuccessful()) {
            if (!response.body().values.isEmpty()) {
                ProductListFragment.setProducts(fragment, response.body().values);
                ProductListFragment.setProductsLoaded(fragment, true);
                // Every row opens a ProductDetailFragment with null arguments, so the tapped
                // product is not handed over here.
                ProductListingAdapter adapter = new ProductListingAdapter(fragment.i(), (view) -> {
                    fragment.showFragment(new ProductDetailFragment(), null);
                }, ProductListFragment.getProducts(fragment), 1);

                // A new LinearLayoutManager is set on each non-empty reply, along with a new
                // adapter over the stored products.
                ProductListFragment.getProductList(fragment).setLayoutManager(new LinearLayoutManager(fragment.i()));
                ProductListFragment.getProductList(fragment).setAdapter(adapter);
            } else {
                // The loaded flag limits the clear to a list filled by an earlier reply; it is
                // reset, so a second empty reply only shows the snackbar.
                if (ProductListFragment.isProductsLoaded(fragment)) {
                    ProductListFragment.getProducts(fragment).clear();
                    ProductListFragment.getProductList(fragment).setAdapter(null);
                    ProductListFragment.setProductsLoaded(fragment, false);
                }
                Log.e("4", "4");
                fragment.showSnackbar("No Products Available");
            }
        }
        // Runs after both branches and after an unsuccessful response, so the shimmer never stays
        // on once a reply arrives.
        ProductListFragment.getShimmerView(fragment).c();
        ProductListFragment.getShimmerView(fragment).setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<PagedResult<ProductDetail>> call, Throwable t) {
        fragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
        ProductListFragment.getShimmerView(fragment).c();
        ProductListFragment.getShimmerView(fragment).setVisibility(View.GONE);
        Log.e("getNewProductListFail", String.valueOf(t.getMessage()));
    }
}
