/*
 * Turns the checked sort radio button on ProductListFragment into a code in AppConstants.sortType,
 * then reloads the products and dismisses the sort dialog.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.ui2.AppConstants;

public class SortCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final ProductListFragment products;

    public SortCheckedListener(ProductListFragment productListFragment) {
        this.products = productListFragment;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = group.findViewById(checkedId);

        // A checkedId of -1 (a cleared group), or a button not found in the group, is ignored with
        // no reload.
        if (checkedId > -1) {

            if (radioButton != null) {
                // Codes: "By Name" 1, "Price - High To Low" 2, "Price - Low To High" 3, "Rating"
                // 4. A label matching none leaves sortType unchanged but still reloads and
                // dismisses.
                if (radioButton.getText().toString().equals("By Name")) {
                    AppConstants.sortType = 1;
                }

                if (radioButton.getText().toString().equals("Price - High To Low")) {
                    AppConstants.sortType = 2;
                }

                if (radioButton.getText().toString().equals("Price - Low To High")) {
                    AppConstants.sortType = 3;
                }

                if (radioButton.getText().toString().equals("Rating")) {
                    AppConstants.sortType = 4;
                }

                ProductListFragment.reloadProducts(products);
                ProductListFragment.getSortDialog(products).dismiss();
            }
        }
    }
}
