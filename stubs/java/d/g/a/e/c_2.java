// Stand-in for the esafirm image picker's Image (shrunken name): a picked file.
package d.g.a.e;

import java.io.Serializable;

public class c_2 implements Serializable {
    /** The file path. */
    public final String c;

    public c_2(String path) {
        this.c = path;
    }
}
