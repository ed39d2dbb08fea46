/*
 * Updates the cart badge on the product screen's toolbar from a cart query. The total record count
 * is passed as text to updateCartBadge together with the toolbar's cart menu item. Error statuses
 * do nothing, and failures are only logged.
 */
package app.ui;

import android.util.Log;
import android.view.MenuItem;

import app.api.model.CartItem;
import app.api.model.PagedResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zenlerix.com.R;

public class ProductCartCountCallback implements Callback<PagedResult<CartItem>> {

    public final ProductDetailFragment productFragment;

    public ProductCartCountCallback(ProductDetailFragment fragment) {
        productFragment = fragment;

    }

    @Override
    public void onResponse(Call<PagedResult<CartItem>> call, Response<PagedResult<CartItem>> response) {
        if (response.isSuccessful() && response.body() != null) {
            // Menu.findItem returns null when the toolbar menu has no cart entry, and that null is
            // passed on as is.
            MenuItem cartMenu = productFragment.toolbar.getMenu().findItem(R.id.cart);
            productFragment.updateCartBadge(productFragment.i(), response.body().totalRecords.toString(), cartMenu);
        }
    }

    @Override
    public void onFailure(Call<PagedResult<CartItem>> call, Throwable t) {
        Log.e("ProductDetilgetCartFail", String.valueOf(t.getMessage()));
    }
}
