// Stand-in for MaterialDrawer's SectionDrawerItem under its shrunken name: a heading row; k is its name.
package d.m.c.c;

import d.m.c.a.e_2;
import d.m.c.c.a.b_2;

public class q implements b_2 {
    public e_2 k;
}
