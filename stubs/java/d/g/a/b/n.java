// Stand-in for the esafirm ImagePickerConfig (shrunken name).
package d.g.a.b;

import java.io.Serializable;

import d.g.a.b.d.b_2;

public class n implements Serializable {
    /** Logging on. */
    public boolean q;
    /** Mode: 1 single, 2 multiple. */
    public int i = 2;
    public w b = w.NONE;
    public b_2 p;
    public boolean folderMode;
    public int limit = Integer.MAX_VALUE;

    /** setFolderMode */
    public void a(boolean folderMode) {
        this.folderMode = folderMode;
    }

    /** setLimit */
    public void a(int limit) {
        this.limit = limit;
    }
}
