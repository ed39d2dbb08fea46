// Stand-in for android-youtube-player's AbstractYouTubePlayerListener (shrunken name).
package d.n.a.a.a.a;

import d.n.a.a.a.e_2;

public abstract class a_2 {
    /** onReady */
    public void b(e_2 player) {
    }
}
