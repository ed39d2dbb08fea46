// Stand-in for AndroidX FragmentManager (reached only as c.m.a.j_2.j()): runs transactions on the main looper, drives fragment lifecycles, keeps the back stack.
package c.m.a;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {

    final j_2 act;
    final ArrayList<i_2> added = new ArrayList<>();
    final ArrayList<D> stack = new ArrayList<>();
    final ArrayList<Runnable> pending = new ArrayList<>();
    final Handler handler = new Handler(Looper.getMainLooper());
    // Highest fragment state the activity allows: 2 created, 3 started, 4 resumed.
    int state = 2;
    int nextIndex;
    boolean busy;
    boolean batch;

    FragmentManager(j_2 act) {
        this.act = act;
    }

    // beginTransaction
    public D a() {
        return new D(this);
    }

    // findFragmentById
    public i_2 a(int id) {
        for (int k = added.size() - 1; k >= 0; k--) {
            if (added.get(k).cid == id) {
                return added.get(k);
            }
        }
        return null;
    }

    // popBackStack(name, flags): flag 1 also pops the named entry
    public void a(String name, int flags) {
        enqueue(() -> {
            int k = stack.size() - 1;
            // A null name throws here, inside the posted task, whereas AndroidX takes a null name
            // to mean the top entry, or every entry when flag 1 is set.
            while (k >= 0 && !name.equals(stack.get(k).name)) {
                k--;
            }
            if (k < 0) {
                return;
            }
            if ((flags & 1) == 0) {
                k++;
            } else {
                while (k > 0 && name.equals(stack.get(k - 1).name)) {
                    k--;
                }
            }
            // Entries popped together move their fragments once, at the end, like the real one
            batch = true;
            while (stack.size() > k) {
                popTop();
            }
            batch = false;
            for (i_2 f : new ArrayList<>(added)) {
                move(f, state);
            }
        });
    }

    void enqueue(Runnable r) {
        pending.add(r);
        handler.post(this::exec);
    }

    void exec() {
        // A nested call returns without running anything, unlike AndroidX, which throws when
        // transactions are run from inside a running one.
        if (busy) {
            return;
        }
        busy = true;
        try {
            while (!pending.isEmpty()) {
                pending.remove(0).run();
            }
        } finally {
            busy = false;
        }
    }

    // Back press: pops the top entry, false when the back stack is empty.
    boolean pop() {
        exec();
        if (stack.isEmpty()) {
            return false;
        }
        popTop();
        return true;
    }

    void popTop() {
        D t = stack.remove(stack.size() - 1);
        for (int k = t.ops.size() - 1; k >= 0; k--) {
            D.Op op = t.ops.get(k);
            remove(op.f, false);
            for (i_2 f : op.removed) {
                add(f, op.cid);
            }
        }
    }

    void run(D t) {
        for (D.Op op : t.ops) {
            if (op.cmd != 1) {
                for (i_2 f : new ArrayList<>(added)) {
                    if (f.cid == op.cid && f != op.f) {
                        op.removed.add(f);
                        remove(f, t.stacked);
                    }
                }
            }
            add(op.f, op.cid);
        }
        if (t.stacked) {
            stack.add(t);
        }
    }

    void add(i_2 f, int cid) {
        if (added.contains(f)) {
            return;
        }
        f.host = act;
        f.cid = cid;
        added.add(f);
        if (!batch) {
            move(f, state);
        }
    }

    // A fragment kept by a back-stack entry stays attached; any other is detached.
    void remove(i_2 f, boolean keep) {
        if (!added.remove(f)) {
            return;
        }
        move(f, 1);
        if (!keep) {
            f.state = 0;
            // Detaching here calls no destroy callback, whereas AndroidX calls onDestroy and
            // onDetach on a fragment that leaves for good.
            f.host = null;
        }
    }

    void dispatch(int s) {
        state = s;
        exec();
        for (i_2 f : new ArrayList<>(added)) {
            move(f, s);
        }
    }

    void move(i_2 f, int to) {
        if (f.state < 1 && to >= 1) {
            f.state = 1;
            f.b(null);
        }
        if (f.state < 2 && to >= 2) {
            f.state = 2;
            ViewGroup container = act.findViewById(f.cid);
            View v = f.a(f.e(null), container, null);
            f.H_2 = v;
            if (v != null) {
                container.addView(v);
            }
            f.a((Bundle) null);
        }
        if (f.state < 3 && to >= 3) {
            // Reaching the started state calls no fragment callback here, unlike AndroidX, which
            // calls onStart.
            f.state = 3;
        }
        if (f.state < 4 && to >= 4) {
            f.state = 4;
            f.F();
        }
        if (f.state > 3 && to <= 3) {
            f.state = 3;
            f.E();
        }
        if (f.state > 2 && to <= 2) {
            f.state = 2;
            f.H();
        }
        if (f.state > 1 && to <= 1) {
            f.state = 1;
            f.A();
            View v = f.H_2;
            if (v != null && v.getParent() instanceof ViewGroup) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            f.H_2 = null;
        }
    }
}
