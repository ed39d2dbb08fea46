// Stand-in for MaterialDrawer's ColorHolder under its shrunken name: a is the colour.
package d.m.c.a;

public class b_2 {
    public int a;
}
