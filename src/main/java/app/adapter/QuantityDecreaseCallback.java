/*
 * Receives the server reply to a cart quantity decrease. A reply with an item shows the server's
 * quantity in the row and reloads the cart. A reply without an item shows the server message. An
 * error status or a failed call shows a generic toast, and every path hides the progress indicator
 * started by QuantityDecreaseListener.
 */
package app.adapter;

import android.widget.Toast;

import app.resources.util.PreferenceUtils;

import app.api.model.ApiResponse;
import app.api.model.CartItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuantityDecreaseCallback implements Callback<ApiResponse<CartItem>> {
    public final QuantityDecreaseListener owner;

    public QuantityDecreaseCallback(QuantityDecreaseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<ApiResponse<CartItem>> call, Response<ApiResponse<CartItem>> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().item != null) {
                    // The quantity shown comes from the server's item, not from the value the
                    // listener already wrote into the local list.
                    owner.holder.countText.setText(String.valueOf(response.body().item.quantity));
                    // owner.owner is the CartAdapter; reloading the cart refreshes its data after
                    // the change.
                    CartAdapter.loadCart(owner.owner);
                } else {
                    Toast.makeText(owner.owner.context, response.body().message, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(owner.owner.context, "Something Went Wrong. Please Contact Administrator", Toast.LENGTH_SHORT).show();
        }
        // Runs for every response, including a successful one with a null body, which shows
        // nothing else.
        PreferenceUtils.hideProgress();
    }

    @Override
    public void onFailure(Call<ApiResponse<CartItem>> call, Throwable t) {
        PreferenceUtils.hideProgress();
        Toast.makeText(owner.owner.context, "Something Went Wrong. Please Contact Administrator", Toast.LENGTH_SHORT).show();
    }
}
