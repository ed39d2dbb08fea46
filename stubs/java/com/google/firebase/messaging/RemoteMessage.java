// Stand-in for Firebase's RemoteMessage: a data map and an optional notification.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    /** Built by a test or the step runner; title and body may be null (then there is no notification). */
    public RemoteMessage(Map<String, String> data, String title, String body) {
        this.data = new HashMap<>(data);
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    /** The sender, when the data names one. */
    public String getFrom() {
        // The sender is read from the data map, so getData() still lists "from", which Firebase
        // leaves out.
        return data.get("from");
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        public Notification(String title, String body) {
            // The title is ignored and there is no getTitle().
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
