// Stand-in for Play services' OnCompleteListener (shrunken name).
package d.k.a.a.g;

public interface c_2<T> {
    void a(g_2<T> task);
}
