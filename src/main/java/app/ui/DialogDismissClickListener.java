/*
 * Click handler that dismisses the dialog given to its constructor and does nothing else.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {

    private final DialogInterface dialog;

    public DialogDismissClickListener(DeliveryFragment fragment, DialogInterface dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
