// Stand-in for AndroidX NotificationCompat.BigPictureStyle: field e is the picture.
package c.i.a;

import android.app.Notification;
import android.graphics.Bitmap;

public class k_2 extends m_2.Style {
    public Bitmap e;

    Notification.Style build() {
        return new Notification.BigPictureStyle().bigPicture(e);
    }
}
