// Stand-in for AndroidX ResourcesCompat: getFont loads a font resource.
package a.a.a.a;

import android.content.Context;
import android.graphics.Typeface;

public class c_2 {
    public static Typeface a(Context context, int id) {
        return context.getResources().getFont(id);
    }
}
