// Stand-in for MaterialDrawer's ImageHolder under its shrunken name: holds a drawable or colour resource.
package d.m.c.a;

public class d_2 {
    public final int a;

    public d_2(int resourceId) {
        a = resourceId;
    }
}
