// Stand-in for an esafirm image picker option class (shrunken name): a type only.
package d.g.a.b.d;

public class b_2 {
}
