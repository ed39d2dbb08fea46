/*
 * Fills ProductDetailFragment's views from the product detail reply. Only an HTTP success whose
 * body code is 200 is used. It stores stock, price and colour id in AppConstants, sets the share
 * text from the slug, and fills the name, prices, discount, rating and the four HTML sections.
 * Only then does it show the root layout. onResponse and onFailure both end by hiding the progress
 * indicator.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.text.Html;
import android.util.Log;
import android.view.View;

import app.resources.util.PreferenceUtils;

import app.api.model.ApiResponse;
import app.api.model.ProductDetail;
import app.ui2.AppConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//Callback For Product Detail API
public class ProductDetailCallback implements Callback<ApiResponse<ProductDetail>> {
    public final ProductDetailFragment owner;

    public ProductDetailCallback(ProductDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onResponse(Call<ApiResponse<ProductDetail>> call, Response<ApiResponse<ProductDetail>> response) {
        if (response.isSuccessful()) {
            // A non-200 body code fills nothing and leaves the root layout as it was. Only the
            // progress indicator is hidden.
            if (response.body() != null && response.body().code.equals(200)) {
                AppConstants.currentStock = response.body().item.currentStock;
                ProductDetailFragment.setShareText(owner, response.body().item.slug);
                // A stock of 0 hides add-to-cart and buy-now and shows the spec container. Any
                // other stock value leaves all three untouched.
                if (AppConstants.currentStock == 0) {
                    ProductDetailFragment.getAddToCartButton(owner).setVisibility(View.GONE);
                    ProductDetailFragment.getBuyNowButton(owner).setVisibility(View.GONE);
                    ProductDetailFragment.getSpecContainer(owner).setVisibility(View.VISIBLE);
                }
                if (response.body().item.name != null)
                    ProductDetailFragment.getProductNameText(owner).setText(response.body().item.name);
                ProductDetailFragment.getActualPriceText(owner).setText(String.valueOf(response.body().item.maxPrice));
                // Example: a percentage of 15 shows as 15%.
                ProductDetailFragment.getDiscountText(owner).setText(response.body().item.percentage + "%");
                // The price text below shows this product's price, a zero price included.
                AppConstants.price = response.body().item.price;
                // Each HTML section is rendered with Html.fromHtml. A null section hides its whole
                // card instead of showing empty text.
                if (response.body().item.description != null) {
                    ProductDetailFragment.getDescriptionText(owner).setText(Html.fromHtml(response.body().item.description));
                } else {
                    ProductDetailFragment.getDescriptionCard(owner).setVisibility(View.GONE);
                }
                if (response.body().item.features != null) {
                    ProductDetailFragment.getFeaturesText(owner).setText(Html.fromHtml(response.body().item.features));
                } else {
                    ProductDetailFragment.getFeaturesCard(owner).setVisibility(View.GONE);
                }
                if (response.body().item.shortDescription != null) {
                    ProductDetailFragment.getSpecificationText(owner).setText(Html.fromHtml(response.body().item.shortDescription));
                } else {
                    ProductDetailFragment.getSpecificationCard(owner).setVisibility(View.GONE);
                }
                // Warranty has no card, so a null value hides both the label and the value text.
                if (response.body().item.warrantyInfo != null) {
                    ProductDetailFragment.getWarrantyValueText(owner).setText(Html.fromHtml(response.body().item.warrantyInfo));
                } else {
                    ProductDetailFragment.getWarrantyText(owner).setVisibility(View.GONE);
                    ProductDetailFragment.getWarrantyValueText(owner).setVisibility(View.GONE);
                }
                ProductDetailFragment.getProductRatingBar(owner).setRating(response.body().item.star);

                // Every successful load overwrites these AppConstants values, so they reflect the
                // last product fetched.
                AppConstants.selectedColorId = response.body().item.colorId;
                ProductDetailFragment.getPriceText(owner).setText("\u20b9" + AppConstants.price);
                // The root layout is made visible only after every field above has been set.
                ProductDetailFragment.getRootLayout(owner).setVisibility(View.VISIBLE);
            }
        }
        PreferenceUtils.hideProgress();
    }

    @Override
    public void onFailure(Call<ApiResponse<ProductDetail>> call, Throwable t) {
        // On failure the message is only logged and the progress indicator hidden; the user sees
        // no message.
        Log.e("RESPONSE:", String.valueOf(t.getMessage()));

        PreferenceUtils.hideProgress();
    }
}
