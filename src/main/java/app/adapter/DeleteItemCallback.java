/*
 * Finishes a confirmed cart deletion. On a successful reply it removes the row from the adapter
 * list and notifies the view, handles the empty-cart case, dismisses the confirmation dialog, and
 * reloads the cart if entries remain. An unsuccessful reply shows a toast and leaves the dialog
 * open. A network failure does nothing at all.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import app.api.model.CartItem;
import app.api.model.PagedResult;
import app.ui.CartFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteItemCallback implements Callback<PagedResult<CartItem>> {
    public final ConfirmDeleteClickListener owner;
    public final View view;

    public DeleteItemCallback(ConfirmDeleteClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onResponse(Call<PagedResult<CartItem>> call, Response<PagedResult<CartItem>> response) {
        if (response.isSuccessful()) {
            owner.owner.owner.notifyItemRangeChanged(owner.owner.position, owner.owner.owner.items.size());
            owner.owner.owner.items.remove(owner.owner.position);
            owner.owner.owner.c(owner.owner.position);

            // When the last row is gone, the adapter's click listener is fired with the clicked
            // button and CartFragment's static saveForLaterFlag is set to true.
            if (owner.owner.owner.items.size() == 0) {
                owner.owner.owner.clickListener.onClick(view);
                CartFragment.saveForLaterFlag = true;
            }

            owner.dialog.dismiss();
            // The reply's values list what remains in the cart, and a reload happens only when
            // that list is non-empty.
            if (response.body().values.size() != 0)
                CartAdapter.loadCart(owner.owner.owner);
        } else {
            Toast.makeText(owner.owner.owner.context, "Something Went Wrong...!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<PagedResult<CartItem>> call, Throwable t) {
    }
}
