// Stand-in for AndroidX Fragment (shrunken name c.m.a.i_2): a plain object that FragmentManager drives.
package c.m.a;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class i_2 {

    public boolean F_2;
    public View H_2;
    public LayoutInflater P;
    public Bundle g;

    // Set by FragmentManager: host activity, container id, state (0 detached, 1 created,
    // 2 view made, 3 started, 4 resumed).
    j_2 host;
    int cid;
    int state;

    public j_2 i() {
        return host;
    }

    public j_2 getActivity() {
        return i();
    }

    public Context m() {
        return host;
    }

    public Context J() {
        return m();
    }

    public Resources t() {
        return J().getResources();
    }

    public String a(int resId) {
        return t().getString(resId);
    }

    public void f(Bundle args) {
        g = args;
    }

    public LayoutInflater e(Bundle savedInstanceState) {
        P = LayoutInflater.from(host);
        return P;
    }

    public void a(Intent intent) {
        host.startActivity(intent);
    }

    public void startActivity(Intent intent) {
        a(intent);
    }

    /**
     * Results are routed by the bare request code through the host's map, so two fragments asking
     * with the same code share one slot; AndroidX keeps each fragment's requests apart.
     */
    public void a(Intent intent, int requestCode) {
        host.forResult.put(requestCode, this);
        host.startActivityForResult(intent, requestCode);
    }

    public void a(int requestCode, int resultCode, Intent data) {
    }

    // onCreate
    public void b(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    // onActivityCreated
    public void a(Bundle savedInstanceState) {
    }

    public void F() {
        onResume();
    }

    public void onResume() {
    }

    // onPause
    public void E() {
    }

    // onStop
    public void H() {
    }

    // onDestroyView
    public void A() {
    }
}
