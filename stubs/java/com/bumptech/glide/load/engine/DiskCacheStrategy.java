// Stand-in for Glide's DiskCacheStrategy: the ALL value the app puts in its request options.
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();
}
