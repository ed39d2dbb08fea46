// Stand-in for Glide's RequestOptions: options a request builder takes in with apply(); every instance is a d.d.a.g.f_2.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import d.d.a.g.f_2;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
    // Kept with the options; the stand-in has no disk cache to apply it to.
    public DiskCacheStrategy diskCacheStrategy;

    public static RequestOptions diskCacheStrategyOf(DiskCacheStrategy strategy) {
        RequestOptions options = new f_2();
        options.diskCacheStrategy = strategy;
        return options;
    }
}
