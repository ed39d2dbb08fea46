/*
 * Toolbar menu clicks on ProductListFragment. The cart item opens CartFragment, and the grid and
 * list items switch the product recycler between a two-column grid and a single list. Each switch
 * builds a new ProductListingAdapter over the fragment's current products, reached through
 * ProductListFragment's static accessors. It then hides the chosen menu item and shows the other,
 * so only the other layout is offered. With a null or empty product list it shows a snackbar and
 * leaves the layout unchanged.
 */
package app.ui;

import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ProductListingAdapter;

import zenlerix.com.R;

public class ProductMenuListener implements Toolbar.OnMenuItemClickListener {

    public final ProductListFragment products;

    public ProductMenuListener(ProductListFragment productListFragment) {
        this.products = productListFragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // The three id checks are separate ifs, but an id can match at most one of them.
        if (item.getItemId() == R.id.cart) {
            products.showFragment(new CartFragment(), null);
        }

        if (item.getItemId() == R.id.grid) {

            if (ProductListFragment.getProducts(products) != null && ProductListFragment.getProducts(products).size() > 0) {

                ProductListFragment.getToolbar(products).getMenu().findItem(R.id.grid).setVisible(false);
                ProductListFragment.getToolbar(products).getMenu().findItem(R.id.list).setVisible(true);

                // The last argument is 2 here and 1 in the list branch, the same as the span count
                // of the layout manager set next; item clicks open a new ProductDetailFragment.
                ProductListingAdapter productAdapter = new ProductListingAdapter(products.i(), v -> products.showFragment(new ProductDetailFragment(), null), ProductListFragment.getProducts(products), 2);
                ProductListFragment.getProductList(products).setLayoutManager(new GridLayoutManager(products.i(), 2));
                ProductListFragment.getProductList(products).setAdapter(productAdapter);
            } else {
                products.showSnackbar("No Product Available");
                Log.e("1", "1");
            }
        }

        if (item.getItemId() == R.id.list) {

            if (ProductListFragment.getProducts(products) != null && ProductListFragment.getProducts(products).size() > 0) {

                ProductListFragment.getToolbar(products).getMenu().findItem(R.id.grid).setVisible(true);
                ProductListFragment.getToolbar(products).getMenu().findItem(R.id.list).setVisible(false);
                ProductListingAdapter productAdapter = new ProductListingAdapter(products.i(), v -> products.showFragment(new ProductDetailFragment(), null), ProductListFragment.getProducts(products), 1);
                ProductListFragment.getProductList(products).setLayoutManager(new LinearLayoutManager(products.i()));
                ProductListFragment.getProductList(products).setAdapter(productAdapter);

            } else {
                products.showSnackbar("No Product Available");
                Log.e("2", "2");
            }
        }


        // Returns false, meaning not consumed, for every item, including those handled above.
        return false;
    }
}
