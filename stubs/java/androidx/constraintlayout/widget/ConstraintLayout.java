// Stand-in for AndroidX ConstraintLayout: a plain RelativeLayout that layouts can inflate.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Children are placed by RelativeLayout rules, so layout_constraint attributes have no effect,
 * unlike ConstraintLayout.
 */
public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
