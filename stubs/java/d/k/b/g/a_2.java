// Stand-in for Firebase's FirebaseMessaging (shrunken name): records topic subscriptions.
package d.k.b.g;

import java.util.LinkedHashSet;
import java.util.Set;

import com.google.android.gms.tasks.Task;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    public final Set<String> topics = new LinkedHashSet<>();

    public static a_2 a() {
        return INSTANCE;
    }

    /** Subscribes to a topic. */
    public Task<Void> a(String topic) {
        // The topic is only recorded, and the task always succeeds, while Firebase's subscription
        // can fail.
        topics.add(topic);
        return new Task<>(null, null);
    }
}
