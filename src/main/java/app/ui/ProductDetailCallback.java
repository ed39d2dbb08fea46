package app.ui;

import android.annotation.SuppressLint;
import android.text.Html;
import android.util.Log;
import android.view.View;

import app.resources.util.PreferenceUtils;

import app.api.model.ApiResponse;
import app.api.model.ProductDetail;
import app.ui2.AppConstants;

import l.b_2;
import l.d_2;
import l.u;

//Callback For Product Detail API
public class ProductDetailCallback implements d_2<ApiResponse<ProductDetail>> {
    public final ProductDetailFragment owner;

    public ProductDetailCallback(ProductDetailFragment owner) {
        this.owner = owner;
    }

    /**
     * Fills the product detail views from the detail API and reveals the page.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void a(b_2<ApiResponse<ProductDetail>> call, u<ApiResponse<ProductDetail>> response) {
        if (response.b()) {
            // The code is compared with equals, so it matches only the boxed value 200.
            if (response.b != null && response.b.code.equals(200)) {
                // Stock is kept globally. When it is zero, the add-to-cart and buy buttons are
                // hidden and the spec container is shown.
                AppConstants.currentStock = response.b.item.currentStock;
                ProductDetailFragment.setShareText(owner, response.b.item.slug);
                if (AppConstants.currentStock == 0) {
                    ProductDetailFragment.getAddToCartButton(owner).setVisibility(View.GONE);
                    ProductDetailFragment.getBuyNowButton(owner).setVisibility(View.GONE);
                    ProductDetailFragment.getSpecContainer(owner).setVisibility(View.VISIBLE);
                }
                if (response.b.item.name != null)
                    ProductDetailFragment.getProductNameText(owner).setText(response.b.item.name);
                ProductDetailFragment.getActualPriceText(owner).setText(String.valueOf(response.b.item.maxPrice));
                ProductDetailFragment.getDiscountText(owner).setText(response.b.item.percentage + "%");
                // The price text below shows this product's price, a zero price included.
                AppConstants.price = response.b.item.price;
                // Each HTML section is rendered when present. Its card, or its label and value, is
                // hidden when the field is null.
                if (response.b.item.description != null) {
                    ProductDetailFragment.getDescriptionText(owner).setText(Html.fromHtml(response.b.item.description));
                } else {
                    ProductDetailFragment.getDescriptionCard(owner).setVisibility(View.GONE);
                }
                if (response.b.item.features != null) {
                    ProductDetailFragment.getFeaturesText(owner).setText(Html.fromHtml(response.b.item.features));
                } else {
                    ProductDetailFragment.getFeaturesCard(owner).setVisibility(View.GONE);
                }
                if (response.b.item.shortDescription != null) {
                    ProductDetailFragment.getSpecificationText(owner).setText(Html.fromHtml(response.b.item.shortDescription));
                } else {
                    ProductDetailFragment.getSpecificationCard(owner).setVisibility(View.GONE);
                }
                if (response.b.item.warrantyInfo != null) {
                    ProductDetailFragment.getWarrantyValueText(owner).setText(Html.fromHtml(response.b.item.warrantyInfo));
                } else {
                    ProductDetailFragment.getWarrantyText(owner).setVisibility(View.GONE);
                    ProductDetailFragment.getWarrantyValueText(owner).setVisibility(View.GONE);
                }
                ProductDetailFragment.getProductRatingBar(owner).setRating(response.b.item.star);

                AppConstants.selectedColorId = response.b.item.colorId;
                ProductDetailFragment.getPriceText(owner).setText("\u20b9" + AppConstants.price);
                // The root layout becomes visible only after a 200 body, so any other reply leaves
                // the page hidden.
                ProductDetailFragment.getRootLayout(owner).setVisibility(View.VISIBLE);
            }
        }
        // Progress closes whatever the response was.
        PreferenceUtils.hideProgress();
    }

    @Override
    public void a(b_2<ApiResponse<ProductDetail>> call, Throwable t) {
        // A failure is only logged; the page stays hidden.
        Log.e("RESPONSE:", String.valueOf(t.getMessage()));

        PreferenceUtils.hideProgress();
    }
}
