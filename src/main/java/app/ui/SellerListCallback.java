/*
 * Fills the seller spinner on ProductDetailFragment from the seller list reply. A non-empty list
 * is stored, wrapped in a ListSpinnerAdapter built from owner.J() and spinner_item, and set on the
 * spinner. The progress indicator is hidden on every path. An HTTP error or a failed call also
 * shows a snackbar.
 */
package app.ui;

import android.util.Log;

import app.resources.util.PreferenceUtils;

import app.adapter.ListSpinnerAdapter;
import app.api.model.Seller;
import app.api.model.PagedResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zenlerix.com.R;

//Callback for Seller List Response
public class SellerListCallback implements Callback<PagedResult<Seller>> {
    public final ProductDetailFragment owner;

    public SellerListCallback(ProductDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<PagedResult<Seller>> call, Response<PagedResult<Seller>> response) {
        if (response.isSuccessful()) {
            // A null body or an empty list stores nothing, so the previous seller list and adapter
            // stay in place.
            if (response.body() != null && !response.body().values.isEmpty()) {
                ProductDetailFragment.setSellerList(owner, response.body().values);
                ProductDetailFragment.setProductData(owner, new ListSpinnerAdapter(owner.J(), R.layout.spinner_item, ProductDetailFragment.getSellerList(owner)));
                ProductDetailFragment.getSellerSpinner(owner).setAdapter(ProductDetailFragment.getProductData(owner));
            }
            PreferenceUtils.hideProgress();
        } else {
            owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
            PreferenceUtils.hideProgress();
        }
    }

    @Override
    public void onFailure(Call<PagedResult<Seller>> call, Throwable t) {
        owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
        Log.e("GetSeller List", String.valueOf(t.getMessage()));
    }
}
