// Stand-in for android-youtube-player's FadeViewHelper (shrunken name): fades a view.
package d.n.a.a.b.b;

import android.view.View;

public class d_2 {
    private final View view;
    /** Visible. */
    public boolean c = true;

    public d_2(View view) {
        this.view = view;
    }

    /** Fades the view to the given alpha. */
    public void a(float alpha) {
        // Jumps to the alpha at once; the library animates the fade over a duration.
        view.setAlpha(alpha);
        c = alpha != 0f;
    }
}
