/*
 * Handles the paged product reply for ProductListFragment. A non-empty result is stored on the
 * fragment and shown through a new ProductListingAdapter, an empty one clears any list shown
 * before and shows a snackbar, and an HTTP error goes back to HomeFragment. State lives on the
 * fragment and is read and written through its static accessors.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ProductListingAdapter;
import app.api.model.PagedResult;
import app.api.model.ProductDetail;
import app.resources.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryProductsCallback implements Callback<PagedResult<ProductDetail>> {

  public final ProductListFragment productListFragment;

  public CategoryProductsCallback(ProductListFragment productListFragment) {
    this.productListFragment = productListFragment;
  }

  @Override
  public void onResponse(Call<PagedResult<ProductDetail>> call, Response<PagedResult<ProductDetail>> response) {
    // The progress dialog is closed first, on every reply path.
    PreferenceUtils.hideProgress();
    if (response.isSuccessful()) {
      if (response.body() != null) {
        if (response.body().totalRecords != 0) {
          ProductListFragment.setProducts(productListFragment, (response.body().values));
          ProductListFragment.setProductsLoaded(productListFragment, true);

          // Every row click opens a new ProductDetailFragment with a null second argument,
          // whichever row was clicked; the list passed in is the one stored just above.
          final ProductListingAdapter productAdapter = new ProductListingAdapter(productListFragment.i(), v -> {
            productListFragment.showFragment(new ProductDetailFragment(), null);
          }, ProductListFragment.getProducts(productListFragment), 1);
          ProductListFragment.getProductList(productListFragment)
              .setLayoutManager(new LinearLayoutManager(productListFragment.i()));
          ProductListFragment.getProductList(productListFragment).setAdapter(productAdapter);
        } else {

          // Only a list shown by an earlier reply needs clearing; the flag stays false afterwards,
          // so a repeated empty reply skips this step.
          if (ProductListFragment.isProductsLoaded(productListFragment)) {
            ProductListFragment.getProducts(productListFragment).clear();
            ProductListFragment.getProductList(productListFragment).setAdapter(null);
            ProductListFragment.setProductsLoaded(productListFragment, false);
          }
          productListFragment.showSnackbar("No Products Available");
          Log.e("6", "6");
        }
      }
      // On any successful reply, even one without a body, the shimmer view is hidden.
      ProductListFragment.getShimmerView(productListFragment).c();
      ProductListFragment.getShimmerView(productListFragment).setVisibility(View.GONE);
    } else {
      ProductListFragment.getShimmerView(productListFragment).c();
      productListFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");

      productListFragment.showFragment(new HomeFragment(), null);
    }
  }

  /**
   * A network failure leaves the shimmer view and the list as they are.
   */
  @Override public void onFailure(Call<PagedResult<ProductDetail>> call, Throwable t) {
    Log.e("getProducts-failure", t.getMessage(), t);
    productListFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
    PreferenceUtils.hideProgress();
  }
}
