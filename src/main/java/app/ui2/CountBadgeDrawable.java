/*
 * Draws a count badge as a filled circle with centered white text near the top-right of its
 * bounds, or draws nothing while showBadge is false. The circle color and text size are read once
 * in the constructor. count and showBadge are public fields set from outside, and each draw uses
 * their current values.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import zenlerix.com.R;

public class CountBadgeDrawable extends Drawable {

    public Paint circlePaint;
    public Paint textPaint;
    public Rect textBounds = new Rect();
    public String count = "";

    public boolean showBadge;

    public CountBadgeDrawable(Context context) {
        float textSize = context.getResources().getDimension(R.dimen.badge_count_textsize);
        circlePaint = new Paint();
        circlePaint.setColor(c.i.b.a_2.a(context.getApplicationContext(), R.color.colorSecondary));
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!showBadge) return;
        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        // The radius is a quarter of the larger side. For 48x48 bounds it is 12, the center is
        // (40, 7), and the drawn circle radius is (int) 17.5 = 17, or 18 when count is longer than
        // two characters.
        float radius = Math.max(width, bounds.bottom - bounds.top) / 2 / 2;
        float centerX = (width - radius - 1) + 5;
        float centerY = radius - 5;
        if (count.length() <= 2) {
            // Draw badge circle
            canvas.drawCircle(centerX, centerY, (int) (radius + 5.5), circlePaint);
        } else {
            // Draw badge circle
            canvas.drawCircle(centerX, centerY, (int) (radius + 6.5), circlePaint);
        }
        // Draw badge count text inside the circle
        textPaint.getTextBounds(count, 0, count.length(), textBounds);
        float textHeight = textBounds.bottom - textBounds.top;
        // drawText treats y as the baseline, so adding half the measured text height lowers the
        // text to sit roughly centered on centerY.
        float textY = centerY + (textHeight / 2f);
        // Counts longer than two characters are drawn as the fixed text 99+.
        if (count.length() > 2) {
            canvas.drawText("99+", centerX, textY, textPaint);
        } else {
            canvas.drawText(count, centerX, textY, textPaint);
        }
    }

    /**
     * Alpha and color filters are ignored; both paints keep the settings made in the constructor.
     */
    @Override
    public void setAlpha(int alpha) { }

    @Override
    public void setColorFilter(ColorFilter colorFilter) { }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

}
