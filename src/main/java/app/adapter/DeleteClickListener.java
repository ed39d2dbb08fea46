package app.adapter;

import android.content.DialogInterface;
import android.view.View;

/**
 * Confirm action of the delete dialog. It deletes the item at holder.position using its customerId
 * and productId.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final DeleteDialogClickListener holder;
    public final DialogInterface dialog;

    public DeleteClickListener(DeleteDialogClickListener holder, DialogInterface dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // The clicked view is kept so DeleteCallback can pass it on when the cart empties.
            holder.adapter.wishlistApi.removeFromWishlist(holder.adapter.items.get(holder.position).customerId, holder.adapter.items.get(holder.position).productId).enqueue(new DeleteCallback(this, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
