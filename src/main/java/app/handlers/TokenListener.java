package app.handlers;

import android.util.Log;

import d.k.a.a.g.c_2;
import d.k.a.a.g.g_2;
import d.k.b.d.Q;
import d.k.b.d.a_2;

import zenlerix.com.MainActivity;

/**
 * Stores the instance ID token once it is available.
 *
 */
public class TokenListener implements c_2<a_2> {

    public TokenListener(MainActivity owner) {
    }

    @Override
    public void a(g_2<a_2> task) {
        if (!task.d()) {
            Log.w("InstanceId", "getInstanceId failed", task.a());
            return;
        }

        Log.d("Token", ((Q) task.b()).a);
        MainActivity.cachedRegId = ((Q) task.b()).a;
    }
}
