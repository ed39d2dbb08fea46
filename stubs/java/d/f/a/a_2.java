// Stand-in for Crashlytics (shrunken name): a Fabric kit that does nothing.
package d.f.a;

public class a_2 {
}
