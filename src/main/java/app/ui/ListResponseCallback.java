/*
 * Handles the cart list returned after a remove-from-cart request started by
 * ConfirmActionClickListener, reading that listener's fragment and dialog. On success the dialog
 * is dismissed. An empty list then opens a new CartFragment, while a non-empty one makes the
 * fragment reload its cart. Otherwise a toast is shown.
 */
package app.ui;

import android.widget.Toast;

import app.api.model.CartItem;
import app.api.model.PagedResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListResponseCallback implements Callback<PagedResult<CartItem>> {
    private final ConfirmActionClickListener confirmClick;

    public ListResponseCallback(ConfirmActionClickListener confirmClick) {
        this.confirmClick = confirmClick;
    }

    @Override
    public void onResponse(Call<PagedResult<CartItem>> call, Response<PagedResult<CartItem>> response) {
        if (response.isSuccessful()) {
            confirmClick.dialog.dismiss();
            // The size check decides between leaving the delivery screen and refreshing it in
            // place.
            if (response.body().values.size() == 0){
                confirmClick.fragment.showFragment(new CartFragment(), null);
            }else {
                confirmClick.fragment.reloadCart();
            }
        }else {
            // On an error status or a network failure the dialog stays open.
            Toast.makeText(DeliveryFragment.getContext(confirmClick.fragment), "Something Went Wrong...!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<PagedResult<CartItem>> call, Throwable t) {
        Toast.makeText(DeliveryFragment.getContext(confirmClick.fragment), "Something Went Wrong...!", Toast.LENGTH_SHORT).show();
    }
}
