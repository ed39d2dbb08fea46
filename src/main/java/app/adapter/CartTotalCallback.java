/*
 * Shows the cart's grand total in CartFragment's static total text, prefixed with the rupee sign.
 * The total comes from the first entry of a successful reply. Unsuccessful replies and failures
 * leave the text unchanged, and the adapter argument is not kept.
 */
package app.adapter;

import app.api.model.CartItem;
import app.api.model.PagedResult;
import app.ui.CartFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartTotalCallback implements Callback<PagedResult<CartItem>> {
    public CartTotalCallback(CartAdapter owner) {
    }

    @Override
    public void onResponse(Call<PagedResult<CartItem>> call, Response<PagedResult<CartItem>> response) {
        if (response.isSuccessful() && response.body() != null) {
            CartFragment.totalPriceText.setText(new StringBuilder("\u20B9").append(response.body().values.get(0).grandTotal).toString());
        }
    }

    @Override
    public void onFailure(Call<PagedResult<CartItem>> call, Throwable t) {
    }
}
