package app.adapter;

import android.util.Log;
import android.view.View;

import app.api.model.CartItem;
import app.api.model.PagedResult;

import l.b_2;
import l.d_2;
import l.u;

public class CartRemoveCallback implements d_2<PagedResult<CartItem>> {
    public final CartWishlistClickListener owner;
    public final View view;

    public CartRemoveCallback(CartWishlistClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void a(b_2<PagedResult<CartItem>> call, u<PagedResult<CartItem>> response) {
        if (response.b()) {

            int productId = owner.owner.items.get(owner.position).productId;
            owner.owner.apiService
                    .addToWishlist(productId, owner.owner.user.id)
                    .enqueue(new WishlistAddCallback(owner.owner));

            if (owner.owner.items.size() >= 1) {
                owner.owner.items.remove(owner.position);
                owner.owner.c(owner.position);
                owner.owner.notifyItemRangeChanged(owner.position, owner.owner.items.size());
            }

            if (owner.owner.items.size() == 0)
                owner.owner.clickListener.onClick(view);

            if (response.b.values.size() != 0)
                CartAdapter.loadCart(owner.owner);
        }
    }

    @Override
    public void a(b_2<PagedResult<CartItem>> call, Throwable t) {
        //* Log the failure
        Log.e("CartAdpterWishlisFail", String.valueOf(t.getMessage()));
    }
}
