// Stand-in for AndroidX FragmentTransaction (shrunken name c.m.a.D): records add/replace ops; commit queues them on the FragmentManager.
package c.m.a;

import java.util.ArrayList;

public class D {

    // Custom animations: written by callers, not played.
    public int b;
    public int c_4;
    public int d_4;
    public int e;

    final FragmentManager fm;
    final ArrayList<Op> ops = new ArrayList<>();
    boolean stacked;
    String name;

    D(FragmentManager fm) {
        this.fm = fm;
    }

    // replace(containerId, fragment)
    public D a(int containerId, i_2 fragment) {
        return a(containerId, fragment, null, 2);
    }

    // op 1 = add, 2 = replace
    public D a(int containerId, i_2 fragment, String tag, int op) {
        ops.add(new Op(op, containerId, fragment));
        return this;
    }

    // addToBackStack(name)
    public D a(String name) {
        stacked = true;
        this.name = name;
        return this;
    }

    // commit: runs on the main looper, like the real one
    public int b() {
        fm.enqueue(() -> fm.run(this));
        return stacked ? fm.nextIndex++ : -1;
    }

    static class Op {
        final int cmd;
        final int cid;
        final i_2 f;
        final ArrayList<i_2> removed = new ArrayList<>();

        Op(int cmd, int cid, i_2 f) {
            this.cmd = cmd;
            this.cid = cid;
            this.f = f;
        }
    }
}
