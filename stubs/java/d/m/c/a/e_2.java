// Stand-in for MaterialDrawer's StringHolder under its shrunken name: holds a text.
package d.m.c.a;

public class e_2 {
    public final CharSequence a;

    public e_2(CharSequence text) {
        a = text;
    }
}
