package app.ui;

import android.view.MenuItem;

import app.api.model.CartItem;
import app.api.model.PagedResult;

import l.b_2;
import l.d_2;
import l.u;

import zenlerix.com.R;

/**
 * Sets the toolbar cart badge to the total number of cart records, passed as text. If the call
 * fails, the badge is left as it was.
 */
public class CartCountCallback implements d_2<PagedResult<CartItem>> {
    public final ProductListFragment fragment;

    public CartCountCallback(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b_2<PagedResult<CartItem>> call, u<PagedResult<CartItem>> response) {
        if (response.b()) {
            if (response.b != null) {
                MenuItem menuItem = ProductListFragment.getToolbar(fragment).getMenu().findItem(R.id.cart);
                fragment.updateCartBadge(fragment.i(), response.b.totalRecords.toString(), menuItem);
            }
        }
    }

    @Override
    public void a(b_2<PagedResult<CartItem>> call, Throwable t) {
    }
}
