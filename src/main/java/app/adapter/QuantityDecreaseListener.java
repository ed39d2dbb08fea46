/*
 * Handles the minus button of a cart row. It lowers the stored quantity by one and sends the new
 * value to the server through the adapter's apiService. It hands QuantityDecreaseCallback this
 * listener so the reply can reach the row's holder and the adapter.
 */
package app.adapter;

import android.view.View;

import app.resources.util.PreferenceUtils;

public class QuantityDecreaseListener implements View.OnClickListener {
    public final CartAdapter owner;
    public final int position;
    public final CartAdapter.CartViewHolder holder;

    public QuantityDecreaseListener(CartAdapter owner, int position, CartAdapter.CartViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            // The adapter's position field is borrowed to hold the item's quantity, not a row
            // index.
            owner.position = owner.items.get(position).quantity;
            // A quantity of 1 is the floor: no progress, no request. For example, 3 becomes 2 and
            // is sent, but 1 stays 1.
            if (owner.position > 1) {
                PreferenceUtils.showProgress(owner.context);
                owner.position -= 1;
                // The local item is changed before the server answers and is not restored if the
                // call fails.
                owner.items.get(position).quantity = owner.position;
                owner.apiService.updateCartQuantity(owner.items.get(position).id, owner.items.get(position).quantity, owner.items.get(position).sellerId).enqueue(new QuantityDecreaseCallback(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
