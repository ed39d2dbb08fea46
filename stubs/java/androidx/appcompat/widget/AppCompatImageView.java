// Stand-in for AppCompat AppCompatImageView: a plain ImageView that layouts can inflate.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * app:srcCompat is not read here; AppCompat's AppCompatImageView loads that image.
 */
public class AppCompatImageView extends ImageView {
    public AppCompatImageView(Context context) {
        super(context);
    }

    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
