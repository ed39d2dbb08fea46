// Stand-in for AndroidX NotificationCompat.InboxStyle: field e holds the lines.
package c.i.a;

import android.app.Notification;

import java.util.ArrayList;

public class n extends m_2.Style {
    public ArrayList<CharSequence> e = new ArrayList<>();

    Notification.Style build() {
        Notification.InboxStyle style = new Notification.InboxStyle();
        for (CharSequence line : e) {
            style.addLine(line);
        }
        return style;
    }
}
