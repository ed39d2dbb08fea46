// Stand-in for AndroidX AppCompatActivity (shrunken name c.b.a.n).
package c.b.a;

import android.widget.Toolbar;

import c.m.a.j_2;

public class n extends j_2 {

    // setSupportActionBar: the androidx Toolbar stand-in is an android.widget.Toolbar
    public void a(Toolbar toolbar) {
        // The library instead wraps the toolbar in its own support action bar.
        setActionBar(toolbar);
    }
}
