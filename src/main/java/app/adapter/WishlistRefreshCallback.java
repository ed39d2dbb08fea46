/*
 * Reloads the wishlist-backed product list into ProductListingAdapter after a wishlist change.
 */
package app.adapter;

import android.widget.Toast;

import app.resources.util.PreferenceUtils;

import app.api.model.PagedResult;
import app.api.model.ProductDetail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * On a response with b() true, replaces ProductListingAdapter's list with the page values and redraws
 * all rows.
 */
public class WishlistRefreshCallback implements Callback<PagedResult<ProductDetail>> {
    public final ProductListingAdapter owner;

    @Override
    public void onResponse(Call<PagedResult<ProductDetail>> call, Response<PagedResult<ProductDetail>> response) {
        // Progress is hidden for every response, whether successful or not.
        PreferenceUtils.hideProgress();
        // A successful page with an empty values list still replaces the products, which clears
        // all rows.
        if (response.isSuccessful()) {
            owner.products = response.body().values;
            owner.notifyDataSetChanged();
            PreferenceUtils.hideProgress();
        }
    }

    @Override
    public void onFailure(Call<PagedResult<ProductDetail>> call, Throwable t) {
        PreferenceUtils.hideProgress();
        // Failures show the same generic toast, using the adapter's context.
        Toast.makeText(owner.context, "Something Went Wrong. Please Contact Administrator", Toast.LENGTH_SHORT).show();
    }


    public WishlistRefreshCallback(ProductListingAdapter owner) {
        this.owner = owner;
    }
}
