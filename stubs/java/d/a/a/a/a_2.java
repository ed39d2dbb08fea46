// Stand-in for d.a.a.a.a_2, R8's outlined `new StringBuilder().append(s)`.
package d.a.a.a;

public class a_2 {
    public static StringBuilder a(String s) {
        return new StringBuilder().append(s);
    }
}
