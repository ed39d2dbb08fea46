// Stand-in for the esafirm ImagePicker (shrunken name): reads the picked images from a result.
package d.g.a.b;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import c.m.a.i_2;
import d.g.a.e.c_2;

public class l_2 {
    public static final String IMAGES = "selectedImages";

    /** getImages */
    @SuppressWarnings("unchecked")
    public static List<c_2> a(Intent intent) {
        List<c_2> images = (List<c_2>) intent.getSerializableExtra(IMAGES);
        return images == null ? new ArrayList<>() : images;
    }

    /** The picker started from a fragment. */
    public static class a_2 {
        public final n a = new n();
        public final i_2 b;

        public a_2(i_2 fragment) {
            this.b = fragment;
        }
    }
}
