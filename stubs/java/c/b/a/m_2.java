// Stand-in for AndroidX AppCompat AlertDialog (shrunken name c.b.a.m_2) and its Builder (m_2.a_2), built on android.app.AlertDialog.
package c.b.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertController;

public class m_2 extends AlertDialog {

    public final AlertController c_4 = new AlertController(this);

    protected m_2(Context context) {
        super(context);
    }

    public static class a_2 {

        public final AlertController.a_2 a = new AlertController.a_2();
        final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        // setView(View)
        public a_2 a(View view) {
            a.z = view;
            a.y = 0;
            a.E = false;
            return this;
        }

        // setView(layoutResId)
        public a_2 a(int layoutResId) {
            a.z = null;
            a.y = layoutResId;
            a.E = false;
            return this;
        }

        // create
        public m_2 a() {
            m_2 dialog = new m_2(context);
            View view = a.z;
            if (view == null && a.y != 0) {
                view = LayoutInflater.from(dialog.getContext()).inflate(a.y, null);
            }
            if (view != null) {
                dialog.setView(view);
            }
            if (a.i != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.i, a.k);
            }
            // Only cancelability is set. The library's create also closes a cancelable dialog on
            // an outside touch and sets its cancel, dismiss and key listeners.
            dialog.setCancelable(a.r);
            return dialog;
        }
    }
}
