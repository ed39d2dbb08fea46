package app.ui;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.util.PreferenceUtils;

import app.adapter.CartAdapter;
import app.api.model.CartItem;
import app.api.model.PagedResult;

import l.b_2;
import l.d_2;
import l.u;

public class CartCallback implements d_2<PagedResult<CartItem>> {

    public final CartFragment cart;

    public CartCallback(CartFragment cartFragment) {
        this.cart = cartFragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void a(b_2<PagedResult<CartItem>> call, u<PagedResult<CartItem>> response) {

        if (response.b()) {
            if(response.b != null) {
                if (response.b.totalRecords == 0) {

                    cart.cartLayout.setVisibility(View.GONE);
                    cart.noItemLayout.setVisibility(View.VISIBLE);

                    CartFragment.saveForLaterFlag = true;
                } else {

                    cart.cartItems = response.b.values;
                    CartAdapter cartAdapter = new CartAdapter(cart.i(), cart, v -> cart.showFragment(new CartFragment(), null), cart.cartItems);
                    cart.cartRecycler.setLayoutManager(new LinearLayoutManager(cart.i()));
                    cart.cartRecycler.setAdapter(cartAdapter);

                    CartFragment.totalPriceText.setText(new StringBuilder("₹").append(response.b.values.get(0).grandTotal).toString());
                    cart.saveForLaterLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            cart.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }

        PreferenceUtils.hideProgress();
    }

    @Override
    public void a(b_2<PagedResult<CartItem>> call, Throwable t) {
        cart.showSnackbar("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
    }
}
