package app.adapter;

import android.util.Log;

import app.resources.util.PreferenceUtils;

import app.api.model.PagedResult;
import app.api.model.ProductDetail;

import l.b_2;
import l.d_2;
import l.u;

/**
 * Loads a product page into ProductAdapter4 and accepts an empty list, which clears the rows.
 */
public class ProductsCallback implements d_2<PagedResult<ProductDetail>> {
    public final ProductAdapter4 owner;

    @Override
    public void a(b_2<PagedResult<ProductDetail>> call, u<PagedResult<ProductDetail>> response) {
        // Progress is hidden for any response before the b() check. Failures are logged under
        // "getProducts-failure" and hide it too.
        PreferenceUtils.hideProgress();
        if (response.b()) {
            owner.products = response.b.values;
            owner.notifyDataSetChanged();
            PreferenceUtils.hideProgress();
        }
    }

    @Override
    public void a(b_2<PagedResult<ProductDetail>> call, Throwable t) {
        Log.e("getProducts-failure", t.getMessage(), t);
        PreferenceUtils.hideProgress();
    }

    public ProductsCallback(ProductAdapter4 owner) {
        this.owner = owner;
    }
}
