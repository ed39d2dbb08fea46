/*
 * Dismisses the dialog it was given when the cancel button is clicked; the
 * ShowDeleteDialogListener argument is not kept.
 */
package app.adapter;

import android.content.DialogInterface;
import android.view.View;

public class CancelDialogClickListener implements View.OnClickListener {
    public final DialogInterface dialog;

    public CancelDialogClickListener(ShowDeleteDialogListener showDeleteDialogListener, DialogInterface dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
