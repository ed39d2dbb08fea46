/*
 * Retrofit callback that reads the totalRecords count from a paged cart result and passes it, as a
 * string, to the fragment's updateCartBadge together with the toolbar's R.id.cart menu item. An
 * unsuccessful response, a null body and a network failure all leave the badge unchanged.
 */
package app.ui;

import android.view.MenuItem;

import app.api.model.CartItem;
import app.api.model.PagedResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zenlerix.com.R;

public class CartCountCallback implements Callback<PagedResult<CartItem>> {
    public final ProductListFragment fragment;

    public CartCountCallback(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PagedResult<CartItem>> call, Response<PagedResult<CartItem>> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // The menu item is looked up on each response, so it reflects whatever menu the
                // toolbar holds when the reply arrives.
                MenuItem menuItem = ProductListFragment.getToolbar(fragment).getMenu().findItem(R.id.cart);
                fragment.updateCartBadge(fragment.i(), response.body().totalRecords.toString(), menuItem);
            }
        }
    }

    @Override
    public void onFailure(Call<PagedResult<CartItem>> call, Throwable t) {
    }
}
