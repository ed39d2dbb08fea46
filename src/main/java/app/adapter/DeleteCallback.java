/*
 * Handles the server reply to a wishlist removal started by DeleteClickListener, reaching the
 * adapter and row position through owner.holder. On a successful reply it drops the row from the
 * adapter, tells the adapter's listener when the list is left empty, and closes the confirm
 * dialog.
 */
package app.adapter;

import android.view.View;

import app.api.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteCallback implements Callback<ApiResponse<String>> {
    public final DeleteClickListener owner;
    public final View dialogView;

    public DeleteCallback(DeleteClickListener owner, View dialogView) {
        this.owner = owner;
        this.dialogView = dialogView;
    }

    @Override
    public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
        if (response.isSuccessful()) {
            // Marks rows from the deleted position onward as changed, so the rows that shift up
            // are rebound once the item is gone.
            owner.holder.adapter.notifyItemRangeChanged(
                owner.holder.position,
                owner.holder.adapter.items.size()
            );
            owner.holder.adapter.items.remove(owner.holder.position);
            owner.holder.adapter.notifyItemRemoved(owner.holder.position);
            // The cart became empty
            if (owner.holder.adapter.items.size() == 0) {
                owner.holder.adapter.listener.onClick(dialogView);
            }
            // Dismissed only after a successful reply; onFailure does nothing, so a failed call
            // leaves the dialog open.
            owner.dialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
    }



}
