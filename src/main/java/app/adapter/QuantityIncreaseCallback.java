/*
 * Receives the server reply to a cart quantity increase and reports it in the cart row. It works
 * the same way as the decrease path: a returned item updates the row's count and reloads the cart,
 * a missing item shows the server message, and any error shows a generic toast. The progress
 * indicator is hidden on every path.
 */
package app.adapter;

import android.widget.Toast;

import app.resources.util.PreferenceUtils;

import app.api.model.ApiResponse;
import app.api.model.CartItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuantityIncreaseCallback implements Callback<ApiResponse<CartItem>> {
    /**
     * Despite its name, this holds the QuantityIncreaseListener; holder.holder is the row's view
     * holder and holder.owner is the CartAdapter.
     */
    public final QuantityIncreaseListener holder;
    public QuantityIncreaseCallback(QuantityIncreaseListener owner) {
        this.holder = owner;
    }

    @Override
    public void onResponse(Call<ApiResponse<CartItem>> call, Response<ApiResponse<CartItem>> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().item != null) {
                    // Shows the quantity the server reports, which may differ from the value the
                    // listener wrote locally.
                    holder.holder.countText.setText(String.valueOf(response.body().item.quantity));
                    CartAdapter.loadCart(holder.owner);
                } else {
                    Toast.makeText(holder.owner.context, response.body().message, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(holder.owner.context, "Something Went Wrong. Please Contact Administrator", Toast.LENGTH_SHORT).show();
        }
        // Runs for every response, so a successful reply with a null body only hides the progress
        // indicator.
        PreferenceUtils.hideProgress();
    }

    @Override
    public void onFailure(Call<ApiResponse<CartItem>> call, Throwable t) {
        PreferenceUtils.hideProgress();
        Toast.makeText(holder.owner.context, "Something Went Wrong. Please Contact Administrator", Toast.LENGTH_SHORT).show();
    }

}
