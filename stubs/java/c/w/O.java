// Stand-in for c.w.O, an R8-merged holder of unrelated library statics (Glide's checkNotNull, the image picker's log flag).
package c.w;

public class O {
    /** Image picker logging on. */
    public static boolean a_5;

    /** checkNotNull */
    public static <T> T a(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
