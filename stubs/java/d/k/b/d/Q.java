// Stand-in for Firebase's InstanceIdResult implementation (shrunken name): holds the token.
package d.k.b.d;

public class Q implements a_2 {
    public final String a;

    public Q(String token) {
        this.a = token;
    }
}
