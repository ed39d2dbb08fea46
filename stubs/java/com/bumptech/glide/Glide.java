// Stand-in for Glide: with(context) hands out the RequestManager that starts image loads.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    // Loads are tied to their ImageView, not to the context's lifecycle.
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
