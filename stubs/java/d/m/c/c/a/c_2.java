// Stand-in for MaterialDrawer's IProfile under its shrunken name: a profile of the account header.
package d.m.c.c.a;

public interface c_2 {
}
