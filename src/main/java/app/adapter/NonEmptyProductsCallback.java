package app.adapter;

import android.widget.Toast;

import app.resources.util.PreferenceUtils;

import app.api.model.PagedResult;
import app.api.model.ProductDetail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replaces ProductListingAdapter's list only when the page has values. An empty page keeps the current
 * list.
 */
public class NonEmptyProductsCallback implements Callback<PagedResult<ProductDetail>> {
    public final ProductListingAdapter owner;

    @Override
    public void onResponse(Call<PagedResult<ProductDetail>> call, Response<PagedResult<ProductDetail>> response) {
        // Progress is hidden for any response and on failure; only a non-empty page replaces the
        // list.
        PreferenceUtils.hideProgress();
        if (response.isSuccessful() && !response.body().values.isEmpty()) {
            owner.products = response.body().values;
            owner.notifyDataSetChanged();
            PreferenceUtils.hideProgress();
        }
    }

    @Override
    public void onFailure(Call<PagedResult<ProductDetail>> call, Throwable t) {
        PreferenceUtils.hideProgress();
        Toast.makeText(owner.context, "Something Went Wrong. Please Contact Administrator", Toast.LENGTH_SHORT).show();
    }


    public NonEmptyProductsCallback(ProductListingAdapter owner) {
        this.owner = owner;
    }
}
