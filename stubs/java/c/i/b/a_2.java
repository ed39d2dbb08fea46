// Stand-in for AndroidX ContextCompat: getColor.
package c.i.b;

import android.content.Context;

public class a_2 {
    public static int a(Context context, int id) {
        return context.getColor(id);
    }
}
