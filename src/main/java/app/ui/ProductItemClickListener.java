/*
 * Opens the product detail screen for a tapped search result. The product's main id goes into
 * preferences and its id into AppConstants.productId. Then the keyboard is hidden,
 * ProductDetailFragment is shown and the search text is cleared.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.resources.util.PreferenceUtils;

import app.api.model.ProductDetail;
import app.ui2.AppConstants;

public class ProductItemClickListener implements AdapterView.OnItemClickListener {

    public final SearchFragment productFragment;

    public ProductItemClickListener(SearchFragment productFragment) {
        this.productFragment = productFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The progress shown here is not hidden by this listener.
        PreferenceUtils.showProgress(productFragment.i());
        // position indexes the fragment's product list directly, so that list must be in the same
        // order as the shown items; both stored values come from the same ProductDetail.
        PreferenceUtils.putString("ProductMainId", String.valueOf(((ProductDetail) SearchFragment.getProductList(productFragment).get(position)).productMainId));
        AppConstants.productId = ((ProductDetail) SearchFragment.getProductList(productFragment).get(position)).id;// Getting the Product Id
                productFragment.hideKeyboard();
                productFragment.showFragment(new ProductDetailFragment(), null);
                SearchFragment.getSearchView(productFragment).getText().clear();


        Log.d("Selected Item", parent.getItemAtPosition(position).toString());

    }

}
