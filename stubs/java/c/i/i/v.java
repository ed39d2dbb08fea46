// Stand-in for AndroidX ViewCompat: setNestedScrollingEnabled.
package c.i.i;

import android.view.View;

public class v {
    public static void c(View view, boolean enabled) {
        view.setNestedScrollingEnabled(enabled);
    }
}
