/*
 * Handles the delete tap on a CartDeliveryAdapter row. The item at the holder's current position
 * goes to adapter.listener with action 3, and only then are c(position) and a.b() called on the
 * adapter.
 */
package app.adapter;

import android.view.View;

public class RemoveClickListener implements View.OnClickListener {
    public final CartDeliveryAdapter adapter;
    public final CartDeliveryAdapter.CartDeliveryViewHolder holder;

    public RemoveClickListener(CartDeliveryAdapter cartDeliveryAdapter, CartDeliveryAdapter.CartDeliveryViewHolder cartDeliveryViewHolder) {
        this.adapter = cartDeliveryAdapter;
        this.holder = cartDeliveryViewHolder;
    }

    @Override
    public void onClick(View view) {
        int position = this.holder.getAdapterPosition();
        this.adapter.listener.onItemAction(this.adapter.
                cartItems.get(position), 3);
        this.adapter.c(position);
        this.adapter.a.b();
    }
}
