// Stand-in for AndroidX FragmentActivity (shrunken name c.m.a.j_2) with ComponentActivity's back dispatcher (e) and lifecycle (a()).
package c.m.a;

import android.app.Activity;
import android.content.Intent;

import c.p.g_2;

import java.util.ArrayList;
import java.util.HashMap;

public class j_2 extends Activity {

    final FragmentManager fragments = new FragmentManager(this);
    final HashMap<Integer, i_2> forResult = new HashMap<>();
    final Lifecycle lifecycle = new Lifecycle();
    public final BackDispatcher e = new BackDispatcher();

    // getSupportFragmentManager
    public FragmentManager j() {
        return fragments;
    }

    // getLifecycle
    public Lifecycle a() {
        return lifecycle;
    }

    @Override
    public void onBackPressed() {
        e.a();
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatch(3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.dispatch(4);
    }

    @Override
    protected void onPause() {
        fragments.dispatch(3);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatch(2);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatch(1);
        super.onDestroy();
    }

    // Hands a result to the fragment that asked for it.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        i_2 f = forResult.remove(requestCode);
        if (f != null) {
            f.a(requestCode, resultCode, data);
        }
    }

    public class BackDispatcher {
        // Pops the fragment back stack, or finishes when it is empty.
        public void a() {
            if (!fragments.pop()) {
                finish();
            }
        }
    }

    public static class Lifecycle {
        final ArrayList<g_2> observers = new ArrayList<>();

        // addObserver
        public void a(g_2 observer) {
            observers.add(observer);
        }
    }
}
