// Stand-in for Firebase's RemoteMessage (shrunken name): a data map and an optional notification.
package d.k.b.g;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    /** The message's extras: the data entries (and "from" when the data holds it). */
    public final Bundle a = new Bundle();
    private final Map<String, String> data;
    private final Notification notification;

    /** Built by a test or the step runner; title and body may be null (then there is no notification). */
    public b_2(Map<String, String> data, String title, String body) {
        this.data = new HashMap<>(data);
        for (Map.Entry<String, String> e : data.entrySet()) {
            a.putString(e.getKey(), e.getValue());
        }
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Map<String, String> b() {
        return data;
    }

    public Notification c() {
        return notification;
    }

    public static class Notification {
        public final String title;
        /** The body. */
        public final String a;

        public Notification(String title, String body) {
            this.title = title;
            this.a = body;
        }
    }
}
