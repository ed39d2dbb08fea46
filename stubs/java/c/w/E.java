// Stand-in for AndroidX TransitionManager: beginDelayedTransition runs no animation, views change at once.
package c.w;

import android.transition.Transition;
import android.view.ViewGroup;

public class E {
    public static void a(ViewGroup root, Transition transition) {
    }
}
