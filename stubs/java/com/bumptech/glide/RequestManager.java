// Stand-in for Glide's RequestManager: load(url), also called a(url), starts a request builder for the URL.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

import d.d.a.k_2;

public class RequestManager {
    public RequestBuilder<Drawable> load(String url) {
        return a(url);
    }

    public k_2<Drawable> a(String url) {
        return new k_2<>(url);
    }
}
