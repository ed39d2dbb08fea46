package app.adapter;

import android.util.Log;
import android.widget.Toast;

import app.resources.util.PreferenceUtils;

import app.api.model.PagedResult;
import app.api.model.ProductDetail;

import l.b_2;
import l.d_2;
import l.u;

/**
 * Loads search results into ProductAdapter4. An empty result keeps the previous products on
 * screen.
 */
public class SearchProductsCallback implements d_2<PagedResult<ProductDetail>> {
    public final ProductAdapter4 owner;

    @Override
    public void a(b_2<PagedResult<ProductDetail>> call, u<PagedResult<ProductDetail>> response) {
        // Progress is hidden for any response; only a non-empty page replaces the products.
        // Failures are logged under "getSearchProductfailure", hide it and show a toast.
        PreferenceUtils.hideProgress();
        if (response.b() && !response.b.values.isEmpty()) {
            owner.products = response.b.values;
            owner.notifyDataSetChanged();
            PreferenceUtils.hideProgress();
        }
    }

    @Override
    public void a(b_2<PagedResult<ProductDetail>> call, Throwable t) {
        Log.e("getSearchProductfailure", t.getMessage(), t);
        PreferenceUtils.hideProgress();
        Toast.makeText(owner.context, "Something Went Wrong. Please Contact Administrator", Toast.LENGTH_SHORT).show();
    }


    public SearchProductsCallback(ProductAdapter4 owner) {
        this.owner = owner;
    }
}
