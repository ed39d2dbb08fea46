/*
 * Posts local notifications on a single channel. showNotificationWithImage builds a tap intent and
 * tries to download the image, then calls showBigPictureNotification with the bitmap or
 * showTextNotification without it. Both show methods replace notificationBuilder with a fresh
 * builder, create the channel on Android O and later, and post under a fixed notification id.
 * isAppInBackground is a separate static check of whether this package has a foreground process.
 */
package app.ui2;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Patterns;

import c.i.a.k_2;
import c.i.a.m_2;
import c.i.a.n;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import zenlerix.com.R;

public class NotificationHelper {

    static {
        NotificationHelper.class.getSimpleName();
    }

    public Context context;
    public m_2 notificationBuilder;
    /**
     * The same id names the channel created on O and later and the channel that each builder is
     * attached to.
     */
    public String channelId = "1001";

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public final void showBigPictureNotification(Bitmap bitmap, int icon, String title, String message, PendingIntent pendingIntent) {

        // The builder is created anew on every call, so no settings from an earlier notification
        // carry over.
        notificationBuilder = new m_2(context, channelId);
        notificationBuilder.O.icon = R.drawable.notification_logo;
        notificationBuilder.c(title);
        notificationBuilder.b(message);
        notificationBuilder.a(true);
        notificationBuilder.a(bitmap);
        k_2 bigPictureStyle = new k_2();
        bigPictureStyle.e = bitmap;
        notificationBuilder.a(bigPictureStyle);
        notificationBuilder.f = pendingIntent;

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = context.getString(R.string.Channel_Name);
            NotificationChannel mChannel = new NotificationChannel(channelId,
                    "Push Notification",
                    NotificationManager.IMPORTANCE_HIGH);

            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationBuilder.I = channelId;
            // Creating a channel whose id already exists does not change its importance, lights or
            // vibration, so these settings take effect only the first time.
            notificationManager.createNotificationChannel(mChannel);
        }
        // Id 101 is fixed, so each picture notification replaces the previous picture one, while
        // text notifications use 100 and stay separate.
        notificationManager.notify(101, notificationBuilder.a());
    }

    public void showNotificationWithImage(String title, String message, Intent intent, String imageUrl) {
        Bitmap bitmap = null;
        // A null or empty message returns without posting anything, and the intent is left
        // untouched.
        if (!TextUtils.isEmpty(message)) {

            // With CLEAR_TOP and SINGLE_TOP, an existing instance of the target activity is
            // brought to the top, the activities above it are closed, and it receives the intent
            // instead of a new copy being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 with FLAG_CANCEL_CURRENT cancels an earlier matching pending intent,
            // so only the newest tap intent stays valid.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            if (!TextUtils.isEmpty(imageUrl)) {

                // A non-empty URL that has four or fewer characters, or that fails the web URL
                // pattern, leads to no notification at all.
                if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                    try {
                        // The download runs on the calling thread and blocks it until the stream
                        // is decoded. An IOException is printed and leaves bitmap null.
                        URL url = new URL(imageUrl);
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        connection.setDoInput(true);
                        connection.connect();
                        InputStream input = connection.getInputStream();
                        // decodeStream returns null for data it cannot decode, which also leads to
                        // the text notification below.
                        bitmap = BitmapFactory.decodeStream(input);
                        input.close();
                        connection.disconnect();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (bitmap != null) {
                        showBigPictureNotification(bitmap, R.drawable.logo,
                                title, message, pendingIntent);
                    } else {
                        showTextNotification(R.drawable.logo, title, message, pendingIntent);
                    }
                }
            } else {
                showTextNotification(R.drawable.logo, title, message, pendingIntent);
            }
        }
    }

    public final void showTextNotification(int icon, String title, String message, PendingIntent pendingIntent) {
        notificationBuilder = new m_2(context, channelId);
        notificationBuilder.a(true);
        notificationBuilder.c(title);
        notificationBuilder.f = pendingIntent;
        n bigStyle = new n();
        bigStyle.e.add(m_2.a(message));
        notificationBuilder.a(bigStyle);
        notificationBuilder.O.icon = R.drawable.notification_logo;
        notificationBuilder.b(message);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = context.getString(R.string.Channel_Name);
            NotificationChannel mChannel = new NotificationChannel(channelId,
                    "Push Notification",
                    NotificationManager.IMPORTANCE_HIGH);

            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationBuilder.I = channelId;
            notificationManager.createNotificationChannel(mChannel);
        }

        // Id 100 is fixed, so a new text notification replaces the one shown before.
        notificationManager.notify(100, notificationBuilder.a());
    }

    // Returns false when a foreground process of this package is running, true otherwise
    public static boolean isAppInBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> services;
        int apiVersion = Build.VERSION.SDK_INT;
        boolean isInBackground = true;
        services = manager.getRunningAppProcesses();
        // The loop does not stop at the first match. Any foreground process that lists this
        // package in pkgList sets the result to false.
        for (ActivityManager.RunningAppProcessInfo processInfo : services) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                String[] activeProcesses = processInfo.pkgList;
                for (String activeProcess : activeProcesses) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }
        return isInBackground;
    }
}
