/*
 * Click handler for a cart row's move-to-wishlist button. It keeps the adapter, the row position
 * at bind time and the holder. It sends the remove-from-cart request, and its callback,
 * CartRemoveCallback, then adds the product to the wishlist.
 */
package app.adapter;

import android.view.View;

public class CartWishlistClickListener implements View.OnClickListener {
    public final CartAdapter owner;
    public final int position;
    public final CartAdapter.CartViewHolder holder;


    public CartWishlistClickListener(CartAdapter cartAdapter, int position, CartAdapter.CartViewHolder holder) {
        this.owner = cartAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            //* Remove the item from the cart, then add it to the wishlist
            owner.apiService
                    .removeFromCart(owner.items.get(position).id)
                    .enqueue(new CartRemoveCallback(this, view));

        } catch (Exception es) {
            // An exception here, such as a position no longer inside items, is printed and no
            // request is sent.
            es.printStackTrace();
        }
    }
}
