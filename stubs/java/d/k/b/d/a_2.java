// Stand-in for Firebase's InstanceIdResult (shrunken name): a type only.
package d.k.b.d;

public interface a_2 {
}
