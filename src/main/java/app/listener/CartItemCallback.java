/*
 * Callback that reports an action on one cart item and its list position.
 */
package app.listener;

import app.api.model.CartItem;

public interface CartItemCallback {
    void onItemAction(CartItem item, int position);
}
