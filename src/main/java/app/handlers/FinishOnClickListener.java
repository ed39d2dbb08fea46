/*
 * Dialog button handler that finishes the WebViewActivity it was given whichever button was
 * pressed, because the which argument is ignored.
 */
package app.handlers;

import android.content.DialogInterface;

import zenlerix.com.WebViewActivity;

/**
 * WebView Finish On Click listener
 *
 */
public class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final WebViewActivity activity;

    public FinishOnClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
