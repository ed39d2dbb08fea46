/*
 * Reacts to a tap on a color swatch by copying the chosen variant's details into shared app state.
 */
package app.adapter;

import android.view.View;

import app.resources.util.PreferenceUtils;

import app.ui2.AppConstants;

public class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter holder;
    public final int position;

    @Override
    public void onClick(View v) {
        // Tapping the color that is already selected does nothing.
        if(AppConstants.selectedColorId != holder.colors.get(position).colorId) {
            // The adapter's listener runs first, so any code inside it still sees the previous
            // AppConstants values.
            holder.clickListener.onClick(v);
            // The product main id is persisted as a string through PreferenceUtils.
            PreferenceUtils.putString("ProductMainId", String.valueOf(holder.colors.get(position).productMainId));
            AppConstants.currentStock = holder.colors.get(position).currentStock;
            AppConstants.price = holder.colors.get(position).price;
            AppConstants.productId = holder.colors.get(position).id;
            AppConstants.productId = holder.colors.get(position).id;
        }
    }

    public ColorClickListener(ColorAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
