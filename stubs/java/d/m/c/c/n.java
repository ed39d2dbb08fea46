// Stand-in for MaterialDrawer's ProfileDrawerItem under its shrunken name: m is the name, l the icon.
package d.m.c.c;

import d.m.c.a.d_2;
import d.m.c.a.e_2;
import d.m.c.c.a.c_2;

public class n implements c_2 {
    public e_2 m;
    public d_2 l;
}
