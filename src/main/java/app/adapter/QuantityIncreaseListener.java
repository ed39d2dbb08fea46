/*
 * Handles the plus button of a cart row. It raises the stored quantity by one, up to a cap of 10,
 * and sends the new value to the server. It passes itself to QuantityIncreaseCallback, which uses
 * its holder and owner to update the row and reload the cart.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import app.resources.util.PreferenceUtils;

public class QuantityIncreaseListener implements View.OnClickListener {
    public final CartAdapter owner;
    public final int position;
    public final CartAdapter.CartViewHolder holder;

    public QuantityIncreaseListener(CartAdapter owner, int position, CartAdapter.CartViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            // The adapter's position field is used as scratch space for the item's quantity.
            owner.position = owner.items.get(position).quantity;
            // At 10 or more, no request is sent and only a toast is shown.
            if (owner.position < 10) {
                PreferenceUtils.showProgress(owner.context);
                // For example, 9 becomes 10 and is sent, and the next tap at 10 only shows the
                // toast.
                owner.position += 1;
                // The list is updated before the server answers, so a failed call leaves the
                // raised value in place.
                owner.items.get(position).quantity = owner.position;
                owner.apiService.updateCartQuantity(owner.items.get(position).id, owner.items.get(position).quantity, owner.items.get(position).sellerId).enqueue(new QuantityIncreaseCallback(this));
            } else {
                Toast.makeText(owner.context, "Max 10 Product Quantity Allowed", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
