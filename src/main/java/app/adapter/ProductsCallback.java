package app.adapter;

import android.util.Log;

import app.resources.util.PreferenceUtils;

import app.api.model.PagedResult;
import app.api.model.ProductDetail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads a product page into ProductListingAdapter and accepts an empty list, which clears the rows.
 */
public class ProductsCallback implements Callback<PagedResult<ProductDetail>> {
    public final ProductListingAdapter owner;

    @Override
    public void onResponse(Call<PagedResult<ProductDetail>> call, Response<PagedResult<ProductDetail>> response) {
        // Progress is hidden for any response before the b() check. Failures are logged under
        // "getProducts-failure" and hide it too.
        PreferenceUtils.hideProgress();
        if (response.isSuccessful()) {
            owner.products = response.body().values;
            owner.notifyDataSetChanged();
            PreferenceUtils.hideProgress();
        }
    }

    @Override
    public void onFailure(Call<PagedResult<ProductDetail>> call, Throwable t) {
        Log.e("getProducts-failure", t.getMessage(), t);
        PreferenceUtils.hideProgress();
    }

    public ProductsCallback(ProductListingAdapter owner) {
        this.owner = owner;
    }
}
