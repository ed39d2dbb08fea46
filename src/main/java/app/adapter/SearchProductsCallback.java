package app.adapter;

import android.util.Log;
import android.widget.Toast;

import app.resources.util.PreferenceUtils;

import app.api.model.PagedResult;
import app.api.model.ProductDetail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads search results into ProductListingAdapter. An empty result keeps the previous products on
 * screen.
 */
public class SearchProductsCallback implements Callback<PagedResult<ProductDetail>> {
    public final ProductListingAdapter owner;

    @Override
    public void onResponse(Call<PagedResult<ProductDetail>> call, Response<PagedResult<ProductDetail>> response) {
        // Progress is hidden for any response; only a non-empty page replaces the products.
        // Failures are logged under "getSearchProductfailure", hide it and show a toast.
        PreferenceUtils.hideProgress();
        if (response.isSuccessful() && !response.body().values.isEmpty()) {
            owner.products = response.body().values;
            owner.notifyDataSetChanged();
            PreferenceUtils.hideProgress();
        }
    }

    @Override
    public void onFailure(Call<PagedResult<ProductDetail>> call, Throwable t) {
        Log.e("getSearchProductfailure", t.getMessage(), t);
        PreferenceUtils.hideProgress();
        Toast.makeText(owner.context, "Something Went Wrong. Please Contact Administrator", Toast.LENGTH_SHORT).show();
    }


    public SearchProductsCallback(ProductListingAdapter owner) {
        this.owner = owner;
    }
}
