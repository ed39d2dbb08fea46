/*
 * Listener whose a callback opens MyAccountFragment in the given activity; both callbacks return
 * false.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;

import app.adapter.BannerAdapter;
import app.resources.util.PreferenceUtils;

import app.ui.MyAccountFragment;

public final class NavigationClickListener implements d.m.c.a_2.a_3 {

    public final Activity activity;

    public NavigationClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(
            View itemView, d.m.c.c.a.c_2 item, boolean fromUser) {
        // The view, item and fromUser arguments are ignored, so every call opens the same
        // fragment.
        BannerAdapter.openFragment(new MyAccountFragment(), null, activity);
        return false;
    }

    @Override
    public boolean b(View itemView, d.m.c.c.a.c_2 item, boolean fromUser) {
        return false;
    }

}
