/*
 * Reacts to a seller choice on ProductDetailFragment. It takes the seller at the chosen position,
 * updates the quantity for that seller and the static AppConstants.productId, and stores the
 * seller id in AppConstants.sellerId. It then queues a stock request whose reply
 * SupportStatusCallback applies. It also sets the spec container and buy buttons from the
 * fragment's current selectedIndex.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import app.api.model.Seller;
import app.ui2.AppConstants;

public class ProductSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final ProductDetailFragment fragment;


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // position indexes getProductData(fragment).items, so the spinner's entries must follow
        // that list's order.
        Seller seller = ProductDetailFragment.getProductData(fragment).items.get(position);
        ProductDetailFragment.updateQuantity(fragment, seller.id, AppConstants.productId);

        AppConstants.sellerId = seller.id;
        // SupportStatusCallback receives this listener and reaches the fragment through its public
        // fragment field.
        fragment.api.getProductStock(AppConstants.sellerId, AppConstants.productId).enqueue(new
                SupportStatusCallback(this));

        ProductDetailFragment.updateQuantity(fragment, seller.id,AppConstants.productId);

        AppConstants.sellerId = seller.id;
        // The stock request has only been queued here, so selectedIndex still holds the value from
        // the previous reply. SupportStatusCallback sets the views again when the new reply
        // arrives. A value of 0 shows specs and hides the buttons, a positive value does the
        // reverse, and a negative value changes nothing.
        if (fragment.selectedIndex == 0) {
            ProductDetailFragment.getSpecContainer(fragment).setVisibility(View.VISIBLE);
            ProductDetailFragment.getBuyNowButton(fragment).setVisibility(View.GONE);
            ProductDetailFragment.getAddToCartButton(fragment).setVisibility(View.GONE);

        }else if (fragment.selectedIndex >= 0)
        {
            ProductDetailFragment.getSpecContainer(fragment).setVisibility(View.GONE);
            ProductDetailFragment.getBuyNowButton(fragment).setVisibility(View.VISIBLE);
            ProductDetailFragment.getAddToCartButton(fragment).setVisibility(View.VISIBLE);

        }

    }

    public ProductSpinnerListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
