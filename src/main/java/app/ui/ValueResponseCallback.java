/*
 * Handles the stock reply for ProductDetailFragment. A 200 body with an item stores that item
 * through setDetailModel and copies its currentStock into owner.selectedIndex. A 200 body without
 * an item sets selectedIndex to 0. Other codes show Error, and an HTTP error or a failed call
 * shows a generic snackbar. Every path hides the progress indicator.
 */
package app.ui;

import app.resources.util.PreferenceUtils;

import app.api.model.ApiResponse;
import app.api.model.StockInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//Callback for Stock Value Change Listener
public class ValueResponseCallback implements Callback<ApiResponse<StockInfo>> {
    public final ProductDetailFragment owner;

    public ValueResponseCallback(ProductDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<ApiResponse<StockInfo>> call, Response<ApiResponse<StockInfo>> response) {
        if (response.isSuccessful()) {
            if (response.body().code == 200) {
                if (response.body().item != null) {
                    ProductDetailFragment.setDetailModel(owner, response.body().item);
                    // selectedIndex ends up holding a stock count, so an item with 7 in stock
                    // gives 7.
                    owner.selectedIndex = ProductDetailFragment.getDetailModel(owner).currentStock;
                } else if (response.body().item == null)
                    owner.selectedIndex = 0;
            } else
                owner.showSnackbar("Error");
        } else
            owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
    }

    @Override
    public void onFailure(Call<ApiResponse<StockInfo>> call, Throwable t) {
        PreferenceUtils.hideProgress();
        owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
    }
}
