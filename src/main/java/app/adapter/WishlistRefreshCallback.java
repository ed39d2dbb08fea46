package app.adapter;

import android.widget.Toast;

import app.resources.util.PreferenceUtils;

import app.api.model.PagedResult;
import app.api.model.ProductDetail;

import l.b_2;
import l.d_2;
import l.u;

/**
 * On a response with b() true, replaces ProductAdapter4's list with the page values and redraws
 * all rows.
 */
public class WishlistRefreshCallback implements d_2<PagedResult<ProductDetail>> {
    public final ProductAdapter4 owner;

    @Override
    public void a(b_2<PagedResult<ProductDetail>> call, u<PagedResult<ProductDetail>> response) {
        // Runs for every response before the check. An empty values list is accepted and clears
        // the rows.
        PreferenceUtils.hideProgress();
        if (response.b()) {
            owner.products = response.b.values;
            owner.notifyDataSetChanged();
            PreferenceUtils.hideProgress();
        }
    }

    @Override
    public void a(b_2<PagedResult<ProductDetail>> call, Throwable t) {
        PreferenceUtils.hideProgress();
        Toast.makeText(owner.context, "Something Went Wrong. Please Contact Administrator", Toast.LENGTH_SHORT).show();
    }


    public WishlistRefreshCallback(ProductAdapter4 owner) {
        this.owner = owner;
    }
}
