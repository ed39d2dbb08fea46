// Stand-in for MultiSlider: a two-thumb range slider; the scale comes from android:min and android:max (default 0 to 100).
package io.apptik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MultiSlider extends View {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int min;
    private final int max;
    private final c_2[] thumbs;
    private a_2 listener;

    public MultiSlider(Context context) {
        this(context, null);
    }

    public MultiSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        min = attrs == null ? 0 : attrs.getAttributeIntValue(ANDROID, "min", 0);
        max = attrs == null ? 100 : attrs.getAttributeIntValue(ANDROID, "max", 100);
        // Always two thumbs, starting at the ends of the scale; the library takes the thumb count
        // from a layout attribute.
        thumbs = new c_2[] {new c_2(0, min), new c_2(1, max)};
        setMinimumHeight(dp(32));
    }

    // getThumb
    public c_2 a(int index) {
        return thumbs[index];
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public void setOnThumbValueChangeListener(a_2 listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(dp(2));
        paint.setColor(0xFFBDBDBD);
        canvas.drawLine(x(min), y, x(max), y, paint);
        paint.setColor(0xFF3F51B5);
        canvas.drawLine(x(thumbs[0].c), y, x(thumbs[1].c), y, paint);
        for (c_2 thumb : thumbs) {
            canvas.drawCircle(x(thumb.c), y, dp(8), paint);
        }
    }

    // A touch moves the nearer thumb to the touched value.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return true;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - dp(16);
        int value = min + Math.round((event.getX() - getPaddingLeft() - dp(8)) / width * (max - min));
        boolean second = Math.abs(value - thumbs[1].c) < Math.abs(value - thumbs[0].c)
                || value > thumbs[1].c;
        thumbs[second ? 1 : 0].d(value);
        return true;
    }

    private float x(int value) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - dp(16);
        return getPaddingLeft() + dp(8) + (max == min ? 0 : width * (value - min) / (max - min));
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    // Thumb: c is its value, d(value) sets it within the scale and tells the listener.
    public class c_2 {
        public int c;
        private final int index;

        c_2(int index, int value) {
            this.index = index;
            c = value;
        }

        public c_2 d(int value) {
            c = Math.max(min, Math.min(max, value));
            invalidate();
            if (listener != null) {
                listener.a(MultiSlider.this, this, index, c);
            }
            return this;
        }
    }

    // OnThumbValueChangeListener
    public interface a_2 {
        void a(MultiSlider slider, c_2 thumb, int thumbIndex, int value);
    }
}
