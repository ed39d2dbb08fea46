package app.adapter;

import android.view.View;

public class DecreaseClickListener implements View.OnClickListener {
    public final CartDeliveryAdapter adapter;
    public final CartDeliveryAdapter.CartDeliveryViewHolder holder;

    public DecreaseClickListener(CartDeliveryAdapter cartDeliveryAdapter, CartDeliveryAdapter.CartDeliveryViewHolder cartDeliveryViewHolder) {
        this.adapter = cartDeliveryAdapter;
        this.holder = cartDeliveryViewHolder;
    }

    @Override
    public void onClick(View view) {
        // Position is read from the holder when clicked, not at bind time. The item found there is
        // reported to adapter.listener with action 1. A row being laid out or removed has no
        // position (-1), and its tap is ignored.
        int position = this.holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        this.adapter.listener.onItemAction(this.adapter.
                cartItems.get(position), 1);
    }
}
