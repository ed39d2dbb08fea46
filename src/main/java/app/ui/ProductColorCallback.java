/*
 * Fills the product screen's horizontal colour list from a product detail query. When the first
 * result has no colour code, the colour label and list are hidden, but the adapter is still
 * attached. Each item click opens a new ProductDetailFragment through the lambda given to
 * ColorAdapter. An empty result or an error status changes nothing. A failure is logged and shown
 * as a snackbar.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ColorAdapter;
import app.api.model.PagedResult;
import app.api.model.ProductDetail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductColorCallback implements Callback<PagedResult<ProductDetail>> {

    public final ProductDetailFragment productFragment;

    public ProductColorCallback(ProductDetailFragment fragment) {
        productFragment = fragment;
    }

    @Override
    public void onResponse(Call<PagedResult<ProductDetail>> call, Response<PagedResult<ProductDetail>> response) {
        if (response.isSuccessful()) {
            // The isEmpty check guards the get(0) below, which would throw on an empty list.
            if (response.body() != null && !response.body().values.isEmpty()) {
                // Only the first entry is checked, so a null code there hides the section even
                // when later entries have codes.
                if (response.body().values.get(0).colorCode == null){
                    productFragment.colorText.setVisibility(View.GONE);
                    productFragment.colorRecycler.setVisibility(View.GONE);

                }
                ColorAdapter colorAdapter = new ColorAdapter(productFragment.i(), response.body().values, view -> productFragment.showFragment(new ProductDetailFragment(), null));
                // HORIZONTAL with reverseLayout false lays the colours out left to right in list
                // order.
                productFragment.colorRecycler.setLayoutManager(new LinearLayoutManager(productFragment.m(), LinearLayoutManager.HORIZONTAL, false));
                productFragment.colorRecycler.setAdapter(colorAdapter);
            }
        }
    }

    @Override
    public void onFailure(Call<PagedResult<ProductDetail>> call, Throwable t) {
        Log.e("getProductColorFail", String.valueOf(t.getMessage()));
        productFragment.showSnackbar("Something Went Wrong. Please Contact Administrator");
    }
}
