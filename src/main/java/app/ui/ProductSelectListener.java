/*
 * Records the product chosen in SupportFragment's product spinner. A valid position sets
 * productSelected and copies that item's productId, and position -1 clears productSelected so
 * submitting asks for a product.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

public class ProductSelectListener implements AdapterView.OnItemSelectedListener {
    public final SupportFragment fragment;


    public ProductSelectListener(SupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position >=0)
        {
            SupportFragment.setProductSelected(fragment,true);
            // position indexes orderItems, because OrderProductsCallback appended names in the
            // same order as orderItems.
            SupportFragment.setProductId(fragment,SupportFragment.getOrderItems(fragment).get(position).productId);
            Log.e("ProductId", String.valueOf(SupportFragment.getProductId(fragment)));

        }
        // Only productSelected is reset; productId keeps its last value.
        if (position == -1)
        {

            SupportFragment.setProductSelected(fragment,false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
