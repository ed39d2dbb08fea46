// Stand-in for Material Snackbar: a bar holding the message text, shown at the bottom of the content view.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_LONG = 0;

    private static Snackbar shown;
    private final FrameLayout view;
    private final ViewGroup parent;
    private final int duration;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new FrameLayout(parent.getContext());
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        view.setBackgroundColor(0xFF323232);
        TextView textView = new TextView(parent.getContext());
        textView.setId(zenlerix.com.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(48, 40, 48, 40);
        textView.setText(text);
        view.addView(textView);
    }

    // The bar goes into the content view above the view, or else the outermost FrameLayout above it.
    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = null;
        for (View v = view; v != null; ) {
            if (v instanceof FrameLayout) {
                parent = (ViewGroup) v;
                if (v.getId() == android.R.id.content) {
                    break;
                }
            }
            ViewParent p = v.getParent();
            v = p instanceof View ? (View) p : null;
        }
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found for the snackbar");
        }
        return new Snackbar(parent, text, duration);
    }

    // Replaces the bar on screen; LENGTH_LONG (0) 2.75 s, LENGTH_SHORT (-1) 1.5 s, LENGTH_INDEFINITE (-2) stays.
    public void show() {
        if (shown != null) {
            // A bar already on screen is removed at once, where Material animates it out first.
            shown.dismiss();
        }
        shown = this;
        // The bar appears at once with no slide-in and no action button, unlike the Material
        // Snackbar.
        parent.addView(view);
        int ms = duration == -2 ? -1 : duration == -1 ? 1500 : duration == 0 ? 2750 : duration;
        if (ms > 0) {
            view.postDelayed(this::dismiss, ms);
        }
    }

    public View getView() {
        return view;
    }

    private void dismiss() {
        parent.removeView(view);
        if (shown == this) {
            shown = null;
        }
    }
}
