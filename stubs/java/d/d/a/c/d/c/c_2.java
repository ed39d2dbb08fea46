// Stand-in for Glide's DrawableTransitionOptions under its shrunken name.
package d.d.a.c.d.c;

import d.d.a.n;

public class c_2 extends n {
}
