// Stand-in for AndroidX AppCompat AlertController (member names shrunken) and its AlertParams (AlertController.a_2).
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

public class AlertController {

    final AlertDialog dialog;

    public AlertController(AlertDialog dialog) {
        this.dialog = dialog;
    }

    // getButton
    public Button a(int whichButton) {
        return dialog.getButton(whichButton);
    }

    // AlertParams: read by c.b.a.m_2.a_2.a() (create)
    public static class a_2 {
        public boolean r = true;
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public View z;
        public int y;
        public boolean E;
    }
}
