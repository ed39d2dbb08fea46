/*
 * Reacts to the outcome of the phone-call permission request started from the drawer. A denial
 * shows a toast, a grant starts an ACTION_CALL intent, and a rationale prompt lets the request go
 * on.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public class CallPermissionListener implements PermissionListener {
    public final DrawerItemListener owner;
    public final View anchorView;

    public CallPermissionListener(DrawerItemListener drawerItemListener, View view) {
        owner = drawerItemListener;
        anchorView = view;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {

        Toast.makeText(owner.activity, "Call Permission Required to make call", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {

        Uri number = Uri.parse("tel:0000000000");
        Intent intent = new Intent(Intent.ACTION_CALL, number);
        try {
            // The call starts from the tapped view's context, while toasts use the owner's
            // activity. A SecurityException from starting the call is shown as a long toast
            // instead of propagating.
            anchorView.getContext().startActivity(intent);
        } catch (SecurityException e) {
            Toast.makeText(owner.activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Continues the request without first showing the user any explanation.
        token.continuePermissionRequest();
    }
}
