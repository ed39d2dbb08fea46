// Stand-in for Glide's TransitionOptions under its shrunken name: field a is the transition factory.
package d.d.a;

public abstract class n {
    public Object a;
}
