/*
 * Handles the server reply to removing a cart row during a move-to-wishlist action started by
 * CartWishlistClickListener. On success it adds the same product to the user's wishlist and drops
 * the row from the adapter list. It then either fires the adapter's click listener for an empty
 * cart or reloads the cart. Failures are only logged.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import app.api.model.CartItem;
import app.api.model.PagedResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartRemoveCallback implements Callback<PagedResult<CartItem>> {
    public final CartWishlistClickListener owner;
    public final View view;

    public CartRemoveCallback(CartWishlistClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onResponse(Call<PagedResult<CartItem>> call, Response<PagedResult<CartItem>> response) {
        if (response.isSuccessful()) {

            // The product id is read before the row is removed below, because removal shifts later
            // entries down into this position.
            int productId = owner.owner.items.get(owner.position).productId;
            owner.owner.apiService
                    .addToWishlist(productId, owner.owner.user.id)
                    .enqueue(new WishlistAddCallback(owner.owner));

            if (owner.owner.items.size() >= 1) {
                owner.owner.items.remove(owner.position);
                owner.owner.c(owner.position);
                owner.owner.notifyItemRangeChanged(owner.position, owner.owner.items.size());
            }

            // Once the last row is gone, the adapter's shared click listener is invoked with the
            // clicked view.
            if (owner.owner.items.size() == 0)
                owner.owner.clickListener.onClick(view);

            // The reply's values hold the remaining cart entries, and the cart is reloaded only
            // while that list is not empty.
            if (response.body().values.size() != 0)
                CartAdapter.loadCart(owner.owner);
        }
    }

    @Override
    public void onFailure(Call<PagedResult<CartItem>> call, Throwable t) {
        //* Log the failure
        Log.e("CartAdpterWishlisFail", String.valueOf(t.getMessage()));
    }
}
