// Stand-in for Glide's RequestOptions under its shrunken name: b(strategy) is diskCacheStrategyOf(strategy).
package d.d.a.g;

import com.bumptech.glide.request.RequestOptions;

import d.d.a.c.b.r;

public class f_2 extends RequestOptions {
    public static f_2 b(r strategy) {
        return (f_2) diskCacheStrategyOf(strategy);
    }
}
