// Stand-in for Glide's DiskCacheStrategy under its shrunken name: a is ALL.
package d.d.a.c.b;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class r extends DiskCacheStrategy {
    public static final r a = new r();
}
