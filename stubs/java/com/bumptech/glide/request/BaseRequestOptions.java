// Stand-in for Glide's BaseRequestOptions: the placeholder (a(int) = placeholder(int), a(Drawable)) and b(int), the image shown when a load fails.
package com.bumptech.glide.request;

import android.graphics.drawable.Drawable;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    public int placeholderId;
    public Drawable placeholderDrawable;
    public int errorId;

    public T placeholder(int resourceId) {
        placeholderId = resourceId;
        placeholderDrawable = null;
        return self();
    }

    public T a(int resourceId) {
        return placeholder(resourceId);
    }

    public T a(Drawable drawable) {
        placeholderDrawable = drawable;
        placeholderId = 0;
        return self();
    }

    public T b(int resourceId) {
        errorId = resourceId;
        return self();
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }
}
