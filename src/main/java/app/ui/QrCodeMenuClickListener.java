/*
 * Shows the order's payment order id as a QR code in a dialog when the qrcode menu item is picked.
 * It builds the dialog from the fragment's QR alert view with a "Close" positive button, shows it
 * and colors that button. It then encodes the id into a bitmap for the image view inside the alert
 * view.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.AppCompatImageView;

import b.a.a.b_2;

import c.b.a.m_2;

import zenlerix.com.R;

public class QrCodeMenuClickListener implements MenuItem.OnMenuItemClickListener {

    public final OrderDetailFragment activity;

    public QrCodeMenuClickListener(OrderDetailFragment activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {

        // Any other menu item passes through without a dialog.
        if (item.getItemId() == R.id.qrcode) {

            b.a.a.b_2 qrEncoder = null;
            m_2.a_2 builder1 = new m_2.a_2(activity.m());
            builder1.a(OrderDetailFragment.getQrCodeAlertView(activity));


            builder1.a.r = false;

            // "Close" positive button, set straight on the dialog's params
            AlertController.a_2 params = builder1.a;
            params.i = "Close";
            params.k = new DialogDismissListener(this);
            m_2 alert11 = builder1.a();
            alert11.show();

            // Fetched only after show(), once the dialog's buttons exist, then tinted with
            // colorSecondary.
            Button mPositiveButton = alert11.c_4.a(DialogInterface.BUTTON_POSITIVE);
            mPositiveButton.setTextColor(activity.t().getColor(R.color.colorSecondary));

            AppCompatImageView image = (AppCompatImageView) OrderDetailFragment.getQrCodeAlertView(activity).findViewById(R.id.imageView_QRCODE);

            try {
                // Encodes the payment order id that OrderDetailCallback2 stored from the order's
                // orderId; if encoding fails, the image keeps what it had.
                qrEncoder = new b_2(String.valueOf(OrderDetailFragment.getPaymentOrderId(activity)), null, "TEXT_TYPE", 1000);
                image.setImageBitmap(qrEncoder.a());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Returning false leaves the click unconsumed, also for the qrcode item, so other menu
        // handling can still run.
        return false;
    }
}
