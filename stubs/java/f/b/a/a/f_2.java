// Stand-in for Fabric (shrunken name): starting it does nothing.
package f.b.a.a;

import android.content.Context;

public class f_2 {
    public static f_2 a(Context context, Object... kits) {
        return new f_2();
    }
}
