// Stand-in for Glide's RequestBuilder: into(view), also a(view), shows the placeholder, fetches the URL off the main thread and shows the decoded bitmap.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import d.d.a.g.b.a_2;
import d.d.a.n;

public class RequestBuilder<T> extends BaseRequestOptions<RequestBuilder<T>> {
    // The latest request of each view; a late answer to an older one is dropped.
    private static final Map<ImageView, RequestBuilder<?>> LATEST = new WeakHashMap<>();
    // Fetches not yet handed to the main thread, and when the last cross-fade begun ends (uptime ms), for the start
    public static final AtomicInteger LOADING = new AtomicInteger();
    public static long fadeEnd;

    private final String url;
    private n transition;

    public RequestBuilder(String url) {
        this.url = url;
    }

    // The full image is the only load; no smaller copy is fetched first.
    public RequestBuilder<T> thumbnail(float sizeMultiplier) {
        return this;
    }

    public RequestBuilder<T> b(float sizeMultiplier) {
        return thumbnail(sizeMultiplier);
    }

    public RequestBuilder<T> apply(BaseRequestOptions<?> options) {
        if (options.placeholderId != 0 || options.placeholderDrawable != null) {
            placeholderId = options.placeholderId;
            placeholderDrawable = options.placeholderDrawable;
        }
        if (options.errorId != 0) {
            errorId = options.errorId;
        }
        return this;
    }

    public RequestBuilder<T> a(BaseRequestOptions<?> options) {
        return apply(options);
    }

    public RequestBuilder<T> a(n transitionOptions) {
        transition = transitionOptions;
        return this;
    }

    public void into(ImageView view) {
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        } else {
            view.setImageDrawable(placeholderDrawable);
        }
        LATEST.put(view, this);
        Handler main = new Handler(Looper.getMainLooper());
        LOADING.incrementAndGet();
        Thread thread = new Thread(() -> {
            byte[] bytes = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    bytes = in.readAllBytes();
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                // The view keeps its placeholder, or shows the error image.
            }
            byte[] body = bytes;
            main.post(() -> show(view, body));
            LOADING.decrementAndGet();
        });
        thread.setDaemon(true);
        thread.start();
    }

    public void a(ImageView view) {
        into(view);
    }

    private void show(ImageView view, byte[] bytes) {
        if (LATEST.get(view) != this) {
            return;
        }
        LATEST.remove(view);
        Bitmap bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            if (errorId != 0) {
                view.setImageResource(errorId);
            }
            return;
        }
        Drawable image = new BitmapDrawable(view.getResources(), bitmap);
        if (transition != null && transition.a instanceof a_2 && ((a_2) transition.a).crossFade
                && view.getDrawable() != null) {
            TransitionDrawable fade = new TransitionDrawable(new Drawable[] {view.getDrawable(), image});
            fade.setCrossFadeEnabled(true);
            view.setImageDrawable(fade);
            fade.startTransition(((a_2) transition.a).duration);
            fadeEnd = SystemClock.uptimeMillis() + ((a_2) transition.a).duration;
        } else {
            view.setImageDrawable(image);
        }
    }
}
