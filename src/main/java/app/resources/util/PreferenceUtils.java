/*
 * Static helpers shared across screens: string reads and writes on one SharedPreferences instance,
 * a single progress dialog, and small value and drawable helpers.
 */
package app.resources.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

/**
 * The app-wide helper: the stored preferences (the file App binds at start), one shared progress
 * dialog, and the two small helpers the payment request is built with.
 */
public class PreferenceUtils {
    /**
     * Must be assigned before any getter or setter runs, or getString and putString throw
     * NullPointerException.
     */
    public static SharedPreferences preferences;
    private static ProgressDialog progress;

    // The value stored under the key, "" when there is none
    public static String getString(String key) {
        return preferences.getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply();
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    // One progress dialog at a time, on the activity given, until hideProgress()
    public static void showProgress(Context context) {
        hideProgress();
        progress = new ProgressDialog(context);
        progress.setMessage("Please wait...");
        // Not cancelable, so the back key or an outside tap does not close it; only hideProgress
        // does.
        progress.setCancelable(false);
        progress.show();
    }

    public static void hideProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        progress = null;
    }

    // "" for null, else the value
    public static Object emptyIfNull(Object value) {
        return value == null ? "" : value;
    }

    // One form-encoded pair with its trailing '&'
    public static String formParam(String key, String value) {
        // formParam("a", "b") gives "a=b&"; the value is appended as given, without URL encoding.
        return key + "=" + value + "&";
    }

    public static Drawable getPlaceholder(Context context) {
        c.v.a.c_2 drawable = new c.v.a.c_2(context);
        drawable.a(5f);
        drawable.d_4.q = 30f;
        drawable.invalidateSelf();
        // Each call returns a new instance on which start() has already been called.
        drawable.start();
        return drawable;
    }
}
