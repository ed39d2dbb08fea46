// Stand-in for Shimmer's ShimmerFrameLayout: while started (b(), e()) a light band is drawn over the children, placed by the clock; c() stops it.
package com.facebook.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    private final Paint paint = new Paint();
    private boolean started;

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x66FFFFFF);
    }

    // startShimmer
    public void b() {
        started = true;
        invalidate();
    }

    // stopShimmer
    public void c() {
        started = false;
        invalidate();
    }

    // Called once after inflation: starts the shimmer as b() does.
    public void e() {
        b();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (started) {
            float band = getWidth() / 4f;
            // The band is placed from the clock only when the layout happens to redraw, and
            // nothing here asks for another frame, so unlike Shimmer's animator it does not sweep
            // across on its own.
            float x = (SystemClock.uptimeMillis() % 1200) / 1200f * (getWidth() + band) - band;
            canvas.drawRect(x, 0, x + band, getHeight(), paint);
        }
    }
}
