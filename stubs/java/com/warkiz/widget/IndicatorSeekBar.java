// Stand-in for IndicatorSeekBar: a SeekBar whose range and progress are set as floats.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {
    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(float max) {
        setMax(Math.round(max));
    }

    public void setMin(float min) {
        setMin(Math.round(min));
    }

    public void setProgress(float progress) {
        // The value is rounded to a whole number, so 2.6 becomes 3, while the library keeps
        // fractional progress.
        setProgress(Math.round(progress));
    }
}
