package app.adapter;

import android.widget.Toast;

import app.resources.util.PreferenceUtils;

import app.api.model.PagedResult;
import app.api.model.ProductDetail;

import l.b_2;
import l.d_2;
import l.u;

/**
 * Replaces ProductAdapter4's list only when the page has values. An empty page keeps the current
 * list.
 */
public class NonEmptyProductsCallback implements d_2<PagedResult<ProductDetail>> {
    public final ProductAdapter4 owner;

    @Override
    public void a(b_2<PagedResult<ProductDetail>> call, u<PagedResult<ProductDetail>> response) {
        // Progress is hidden for any response and on failure; only a non-empty page replaces the
        // list.
        PreferenceUtils.hideProgress();
        if (response.b() && !response.b.values.isEmpty()) {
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


    public NonEmptyProductsCallback(ProductAdapter4 owner) {
        this.owner = owner;
    }
}
