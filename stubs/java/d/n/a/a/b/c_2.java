// Stand-in for android-youtube-player's DefaultPlayerUiController (shrunken name): the fields ClickDispatcher reads.
package d.n.a.a.b;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import d.n.a.a.b.b.d_2;

public class c_2 {
    public d_2 o;
    public boolean p;
    public YouTubePlayer u;
    public View.OnClickListener m;
    public View.OnClickListener n;
    public View i;
    public View f;
}
