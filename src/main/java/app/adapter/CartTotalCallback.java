package app.adapter;

import app.api.model.CartItem;
import app.api.model.PagedResult;
import app.ui.CartFragment;

import l.b_2;
import l.d_2;
import l.u;

public class CartTotalCallback implements d_2<PagedResult<CartItem>> {
    public CartTotalCallback(CartAdapter owner) {
    }

    @Override
    public void a(b_2<PagedResult<CartItem>> call, u<PagedResult<CartItem>> response) {
        if (response.b() && response.b != null) {
            CartFragment.totalPriceText.setText(new StringBuilder("\u20B9").append(response.b.values.get(0).grandTotal).toString());
        }
    }

    @Override
    public void a(b_2<PagedResult<CartItem>> call, Throwable t) {
    }
}
