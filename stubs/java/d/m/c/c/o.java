// Stand-in for MaterialDrawer's SecondaryDrawerItem under its shrunken name.
package d.m.c.c;

public class o extends BaseDrawerItem {
}
