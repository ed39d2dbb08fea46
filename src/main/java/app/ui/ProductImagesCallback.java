/*
 * Handles the product image list reply. It stores the values in ProductDetailFragment, clears the
 * image container, calls addImages, and sets a NewArrivalAdapter over the stored list on the image
 * pager. The adapter's listener opens ProductImagesFragment. A failed call logs the error and
 * shows a snackbar. An unsuccessful status or a null body changes nothing.
 */
package app.ui;

import android.util.Log;

import app.adapter.NewArrivalAdapter;
import app.api.model.PagedResult;
import app.api.model.ProductMedia;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//Callback For Product Detail Image List API
public class ProductImagesCallback implements Callback<PagedResult<ProductMedia>> {
    public final ProductDetailFragment owner;

    public ProductImagesCallback(ProductDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<PagedResult<ProductMedia>> call, Response<PagedResult<ProductMedia>> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                ProductDetailFragment.setImageList(owner, response.body().values);
                // The container is emptied before addImages runs, so views from an earlier reply
                // are not left in it.
                if (ProductDetailFragment.getImageContainer(owner).getRootView() != null) {
                    ProductDetailFragment.getImageContainer(owner).removeAllViews();
                }
                owner.addImages();
                NewArrivalAdapter mAdapter = new NewArrivalAdapter(owner.i(), ProductDetailFragment.getImageList(owner), false,
                        v -> owner.showFragment(new ProductImagesFragment(), null));
                ProductDetailFragment.getImagePager(owner).setAdapter(mAdapter);
            }
        }
    }

    @Override
    public void onFailure(Call<PagedResult<ProductMedia>> call, Throwable t) {
        Log.e("getProductImages", String.valueOf(t.getMessage()));
        owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
    }
}
