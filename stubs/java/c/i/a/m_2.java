// Stand-in for AndroidX NotificationCompat.Builder: a() builds a real android.app.Notification.
package c.i.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class m_2 {
    public final Notification O = new Notification();
    public String I;
    public PendingIntent f;
    private final Context context;
    private CharSequence title;
    private CharSequence text;
    private Bitmap largeIcon;
    private boolean autoCancel;
    private Style style;

    public m_2(Context context, String channelId) {
        this.context = context;
        this.I = channelId;
    }

    // limitCharSequenceLength
    public static CharSequence a(CharSequence cs) {
        return cs != null && cs.length() > 5120 ? cs.subSequence(0, 5120) : cs;
    }

    public m_2 c(CharSequence title) {
        this.title = a(title);
        return this;
    }

    public m_2 b(CharSequence text) {
        this.text = a(text);
        return this;
    }

    public m_2 a(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public m_2 a(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
        return this;
    }

    public m_2 a(Style style) {
        this.style = style;
        return this;
    }

    public Notification a() {
        // Only O's icon reaches the framework builder; the library also carries O's when, sound,
        // flags and other fields into the result.
        Notification.Builder b = new Notification.Builder(context, I)
                .setSmallIcon(O.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(autoCancel)
                .setLargeIcon(largeIcon)
                .setContentIntent(f);
        if (style != null) {
            b.setStyle(style.build());
        }
        return b.build();
    }

    // NotificationCompat.Style: the base of k_2 and n.
    public abstract static class Style {
        abstract Notification.Style build();
    }
}
