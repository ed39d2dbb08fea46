/*
 * Closes the wishlist delete confirmation dialog when its cancel button is clicked; the
 * DeleteDialogClickListener argument is not kept.
 */
package app.adapter;

import android.content.DialogInterface;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final DialogInterface dialog;

    public DismissClickListener(DeleteDialogClickListener deleteDialogClickListener, DialogInterface dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
