/*
 * Routes a view click to one of four actions on a c_2 target, picked by the integer code fixed at
 * construction. The target is cast to c_2 on every click, so any other target type fails with a
 * ClassCastException.
 */
package unnamed;

import android.view.View;

import d.n.a.a.b.c_2;
import d.n.a.a.b.b.d_2;

public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickDispatcher(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 calls o.a with 0.0f when o.c is true and 1.0f otherwise. Code 1 calls u.pause()
        // or u.play() depending on p. Codes 2 and 3 forward i or f to the listeners m or n. Any
        // other code throws a NullPointerException.
        int i = this.action;
        if (i == 0) {
            d_2 fadeController = ((c_2) this.target).o;
            fadeController.a(fadeController.c ? 0.0f : 1.0f);
        } else if (i == 1) {
            c_2 mediaControlPanel = (c_2) this.target;
            if (mediaControlPanel.p) {
                mediaControlPanel.u.pause();
            } else {
                mediaControlPanel.u.play();
            }
        } else if (i == 2) {
            c_2 mediaControlPanel2 = (c_2) this.target;
            mediaControlPanel2.m.onClick(mediaControlPanel2.i);
        } else if (i == 3) {
            c_2 mediaControlPanel3 = (c_2) this.target;
            mediaControlPanel3.n.onClick(mediaControlPanel3.f);
        } else {
            throw null;
        }
    }
}
