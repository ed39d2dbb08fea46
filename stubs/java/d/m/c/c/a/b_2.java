// Stand-in for MaterialDrawer's IDrawerItem under its shrunken name: a row of the drawer.
package d.m.c.c.a;

public interface b_2 {
}
