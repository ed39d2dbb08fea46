// Stand-in for Material TextInputLayout: a vertical LinearLayout that shows its error as a TextView below its field.
package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private TextView errorView;
    private boolean errorEnabled;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    // Disabling also clears the message.
    public void setErrorEnabled(boolean enabled) {
        errorEnabled = enabled;
        if (!enabled) {
            show(null);
        }
    }

    // Any text enables and shows the message; null or "" hides it.
    public void setError(CharSequence error) {
        if (!TextUtils.isEmpty(error)) {
            errorEnabled = true;
        }
        show(errorEnabled ? error : null);
    }

    public CharSequence getError() {
        return errorView == null || errorView.getVisibility() != VISIBLE ? null : errorView.getText();
    }

    private void show(CharSequence error) {
        if (errorView == null) {
            if (TextUtils.isEmpty(error)) {
                return;
            }
            errorView = new TextView(getContext());
            // The message is always red at 12sp, and the field is left untinted; the Material
            // layout takes its error colour and style from the theme.
            errorView.setTextColor(Color.RED);
            errorView.setTextSize(12f);
            addView(errorView);
        }
        errorView.setText(error);
        errorView.setVisibility(TextUtils.isEmpty(error) ? GONE : VISIBLE);
    }
}
