// Stand-in for MaterialDrawer's DrawerBuilder under its shrunken name: the fields the app fills; a() builds the drawer and lets the toolbar's navigation icon open it.
package d.m.c;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Toolbar;

import d.m.c.c.a.b_2;
import d.m.c.c.a.c_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class u {
    public long S;
    public final ItemAdapter X = new ItemAdapter();
    public Activity c_4;
    // The list's layout manager; the stand-in lays its rows out in a LinearLayout.
    public Object d_4;
    public ViewGroup e;
    public final IdDistributor f = new IdDistributor();
    public k_2.a_2 ha;
    public Toolbar j;
    public a_2 x_2;
    public boolean y_2;

    public k_2 a() {
        // Builds without checking c_4, unlike the library, whose build throws when no activity was
        // passed.
        k_2 drawer = new k_2(this);
        if (j != null) {
            j.setNavigationOnClickListener(v -> drawer.open());
        }
        return drawer;
    }

    // The drawer's item list; a(items) adds them in order.
    public static final class ItemAdapter {
        final List<b_2> items = new ArrayList<>();

        public ItemAdapter a(b_2... add) {
            Collections.addAll(items, add);
            return this;
        }
    }

    // Hands out identifiers; the app's profiles need none, so a(profiles) returns them as they are.
    public static final class IdDistributor {
        public c_2[] a(c_2... profiles) {
            return profiles;
        }
    }
}
