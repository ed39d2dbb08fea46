// Stand-in for android-youtube-player's DefaultPlayerUiController (shrunken name): the fields ClickDispatcher reads.
package d.n.a.a.b;

import android.view.View;

import d.n.a.a.a.e_2;
import d.n.a.a.b.b.d_2;

public class c_2 {
    public d_2 o;
    public boolean p;
    public e_2 u;
    public View.OnClickListener m;
    public View.OnClickListener n;
    public View i;
    public View f;
}
