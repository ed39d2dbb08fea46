package app.ui;

import android.util.Log;

import app.adapter.NewArrivalAdapter;
import app.api.model.PagedResult;
import app.api.model.ProductMedia;

import l.b_2;
import l.d_2;
import l.u;

//Callback For Product Detail Image List API
public class ProductImagesCallback implements d_2<PagedResult<ProductMedia>> {
    public final ProductDetailFragment owner;

    public ProductImagesCallback(ProductDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(b_2<PagedResult<ProductMedia>> call, u<PagedResult<ProductMedia>> response) {
        if (response.b()) {
            // Replaces the image list, then empties the container before addImages so a repeated
            // reply does not add the images twice.
            if (response.b != null) {
                ProductDetailFragment.setImageList(owner, response.b.values);
                if (ProductDetailFragment.getImageContainer(owner).getRootView() != null) {
                    ProductDetailFragment.getImageContainer(owner).removeAllViews();
                }
                owner.addImages();
                // Tapping any image opens the full image screen.
                NewArrivalAdapter mAdapter = new NewArrivalAdapter(owner.i(), ProductDetailFragment.getImageList(owner), false,
                        v -> owner.showFragment(new ProductImagesFragment(), null));
                ProductDetailFragment.getImagePager(owner).setAdapter(mAdapter);
            }
        }
    }

    @Override
    public void a(b_2<PagedResult<ProductMedia>> call, Throwable t) {
        // A failure is logged and shown in a snackbar. This callback does not touch the progress
        // indicator.
        Log.e("getProductImages", String.valueOf(t.getMessage()));
        owner.showSnackbar("Something Went Wrong. Please Contact Administrator");
    }
}
