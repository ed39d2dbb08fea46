// Stand-in for MaterialDrawer's PrimaryDrawerItem under its shrunken name.
package d.m.c.c;

public class l_2 extends BaseDrawerItem {
}
