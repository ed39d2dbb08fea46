// Stand-in for Glide under its shrunken name: c(context) and a(activity) are with(...).
package d.d.a;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import c.m.a.j_2;

public class c_2 extends Glide {
    public static RequestManager c(Context context) {
        return with(context);
    }

    public static RequestManager a(j_2 activity) {
        return with(activity);
    }
}
