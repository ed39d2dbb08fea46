// Stand-in for MaterialDrawer's AccountHeaderBuilder under its shrunken name: the fields the app fills, a() builds the header.
package d.m.c;

import android.app.Activity;

import d.m.c.a.b_2;
import d.m.c.a.d_2;
import d.m.c.c.a.c_2;

import java.util.List;

public class j_2 {
    public d_2 E;
    public a_2.a_3 P;
    public boolean S;
    public List<c_2> U;
    public k_2 V;
    public Activity p;
    public boolean q;
    public b_2 v_2;

    public a_2 a() {
        return new a_2(this);
    }
}
