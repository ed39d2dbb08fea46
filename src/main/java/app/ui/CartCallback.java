/*
 * Fills CartFragment from a paged cart response. An empty cart switches to the no-item layout;
 * otherwise the items are bound to the recycler and the total is shown. It writes straight into
 * the fragment's fields and into CartFragment's static totalPriceText and saveForLaterFlag. It
 * calls PreferenceUtils.hideProgress() at the end of every path.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.util.PreferenceUtils;

import app.adapter.CartAdapter;
import app.api.model.CartItem;
import app.api.model.PagedResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartCallback implements Callback<PagedResult<CartItem>> {

    public final CartFragment cart;

    public CartCallback(CartFragment cartFragment) {
        this.cart = cartFragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(Call<PagedResult<CartItem>> call, Response<PagedResult<CartItem>> response) {

        if (response.isSuccessful()) {
            if(response.body() != null) {
                // A totalRecords of 0 selects the empty view. The flag set here is static, so it
                // outlives this CartFragment instance.
                if (response.body().totalRecords == 0) {

                    cart.cartLayout.setVisibility(View.GONE);
                    cart.noItemLayout.setVisibility(View.VISIBLE);

                    CartFragment.saveForLaterFlag = true;
                } else {

                    cart.cartItems = response.body().values;
                    // The adapter's click callback opens a fresh CartFragment through
                    // showFragment.
                    CartAdapter cartAdapter = new CartAdapter(cart.i(), cart, v -> cart.showFragment(new CartFragment(), null), cart.cartItems);
                    cart.cartRecycler.setLayoutManager(new LinearLayoutManager(cart.i()));
                    cart.cartRecycler.setAdapter(cartAdapter);

                    // The total is taken from the first item's grandTotal only; for example, 540
                    // is shown as "₹540".
                    CartFragment.totalPriceText.setText(new StringBuilder("₹").append(response.body().values.get(0).grandTotal).toString());
                    cart.saveForLaterLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            cart.showSnackbar("Something Went Wrong. Please Contact Administrator");
        }

        // Runs after every branch of the response, including an HTTP error status.
        PreferenceUtils.hideProgress();
    }

    @Override
    public void onFailure(Call<PagedResult<CartItem>> call, Throwable t) {
        cart.showSnackbar("Something Went Wrong. Please Contact Administrator");
        PreferenceUtils.hideProgress();
    }
}
