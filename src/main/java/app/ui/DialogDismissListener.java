/*
 * Closes the QR code dialog and then takes the shared QR view out of its parent, because Android
 * will not add a view that still has a parent to a later dialog.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.ViewGroup;

public class DialogDismissListener implements DialogInterface.OnClickListener {
  public final QrCodeMenuClickListener listener;

  public DialogDismissListener(QrCodeMenuClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    ((ViewGroup) OrderDetailFragment.getQrCodeAlertView(listener.activity).getParent()).removeView(OrderDetailFragment.getQrCodeAlertView(listener.activity));
  }
}
