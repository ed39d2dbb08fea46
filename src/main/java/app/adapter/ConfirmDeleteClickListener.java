/*
 * Handles the OK button of the cart delete dialog by sending a remove-from-cart request for the
 * row at the position ShowDeleteDialogListener captured. The dialog is kept so DeleteItemCallback
 * can dismiss it once the server replies. Any exception thrown is only printed.
 */
package app.adapter;

import android.content.DialogInterface;
import android.view.View;

public class ConfirmDeleteClickListener implements View.OnClickListener {
    public final ShowDeleteDialogListener owner;
    public final DialogInterface dialog;

    @Override
    public void onClick(View view) {
        try {
            owner.owner.apiService
                    .removeFromCart(owner.owner.items.get(owner.position).id)
                    .enqueue(new DeleteItemCallback(this, view));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ConfirmDeleteClickListener(ShowDeleteDialogListener showDeleteDialogListener, DialogInterface dialog) {
        this.owner = showDeleteDialogListener;
        this.dialog = dialog;
    }
}
