// Stand-in for MaterialDrawer's DividerDrawerItem under its shrunken name: a line between rows.
package d.m.c.c;

import d.m.c.c.a.b_2;

public class i_2 implements b_2 {
}
