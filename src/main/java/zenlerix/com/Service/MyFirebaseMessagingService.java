/*
 * Handles incoming push messages, whose notification part and data part are checked separately.
 * For the data part, the app's foreground state picks which HomeActivity intent is built. Whether
 * imageUrl is empty picks between showNotification and a direct showNotificationWithImage call.
 * Both ends apply NEW_TASK|CLEAR_TASK and go through a NotificationHelper stored in the shared
 * notificationHelper field. A new token is only logged.
 */
package zenlerix.com.Service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

import app.ui2.NotificationHelper;

import zenlerix.com.HomeActivity;

/**
 * For each message passed to a(), sends a local "pushNotification" broadcast when the app is in
 * the foreground, and shows a notification that opens HomeActivity with the type, id and
 * productmainid extras.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * This takes the simple name of FirebaseMessagingService, not this subclass, so every log line
     * here is tagged "FirebaseMessagingService".
     */
    public static final String TAG = FirebaseMessagingService.class.getSimpleName();

    /**
     * This field is overwritten by each data message and each showNotification call, so it holds
     * whichever helper was created last.
     */
    public NotificationHelper notificationHelper;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());

            String message=remoteMessage.getNotification().getBody();
            // The broadcast goes out only while the app is in the foreground; the NotificationHelper
            // built below is not kept.
            if (!NotificationHelper.isAppInBackground(getApplicationContext())) {


                Intent pushNotification = new Intent("pushNotification");
                pushNotification.putExtra("message", message);
                c.r.a.b_2.a(this).a(pushNotification);

                new NotificationHelper(getApplicationContext());

            }
        }

        // This runs whenever the data map has any entry, independently of the check above, so
        // one message can take both paths.
        if (remoteMessage.getData().size() > 0) {
            // A missing key just yields a null extra.
            String imageUrl = remoteMessage.getData().get("imageUrl");
            String title = remoteMessage.getData().get("title");
            String body = remoteMessage.getData().get("body");
            String type = remoteMessage.getData().get("type");
            String id = remoteMessage.getData().get("id");
            String productmainid = remoteMessage.getData().get("productmainid");

            // Only the foreground branch uses this intent; it has no "message" extra, while the
            // background branch builds its own intent that adds one.
            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("id", id);
            intent.putExtra("productmainid",productmainid);

            notificationHelper = new NotificationHelper(getApplicationContext());

            Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());
            Log.e(TAG, "push json: " + remoteMessage.toString());

            try {
                // These are the same map lookups as above, repeated, so title1 equals title and so
                // on.
                String title1 = remoteMessage.getData().get("title");
                String body1 = remoteMessage.getData().get("body");
                String imageUrl1 = remoteMessage.getData().get("imageUrl");

              String type2 = remoteMessage.getData().get("type");
              String id2 = remoteMessage.getData().get("id");
              String productmainid2 = remoteMessage.getData().get("productmainid");

                Log.e(TAG, "title: " + title1);
                Log.e(TAG, "body: " + body1);
                Log.e(TAG, "imageUrl: " + imageUrl1);

                // In the foreground, the data body is broadcast and a notification is also shown.
                // In the background, only the notification is shown.
                if (!NotificationHelper.isAppInBackground(getApplicationContext())) {


                    Intent pushNotification = new Intent("pushNotification");
                    pushNotification.putExtra("message", body1);
                    c.r.a.b_2.a(this).a(pushNotification);

                    new NotificationHelper(getApplicationContext());

                    // TextUtils.isEmpty is true for null and for "", so a message without an
                    // imageUrl key takes this path. In both cases showNotificationWithImage ends
                    // up being called, with a null image in this case and with the URL in the
                    // other.
                    if (TextUtils.isEmpty(imageUrl1)) {
                        showNotification(getApplicationContext(), title1, body1, intent);

                    } else {

                        notificationHelper = new NotificationHelper(getApplicationContext());

                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        notificationHelper.showNotificationWithImage(title1,body1, intent, imageUrl1);

                    }

                }else {

                    // In the background, the intent carries the body as "message" along with type,
                    // id and productmainid, so the opened HomeActivity gets all four extras.
                    Intent pushNotification = new Intent(getApplicationContext(), HomeActivity.class);
                    pushNotification.putExtra("message", body1);
                    pushNotification.putExtra("type",type2);
                    pushNotification.putExtra("id",id2);
                    pushNotification.putExtra("productmainid",productmainid2);

                    if (TextUtils.isEmpty(imageUrl1)) {
                        showNotification(getApplicationContext(), title1, body1, pushNotification);

                    } else {

                        notificationHelper = new NotificationHelper(getApplicationContext());

                        pushNotification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        notificationHelper.showNotificationWithImage(title1,body1, pushNotification, imageUrl1);

                    }



                }


            } catch (Exception e) {
                // A failure here is only logged.
                Log.e(TAG, "Exception: " + e.getMessage());
            }

        }
    }

    /**
     * This changes the caller's intent in place, setting its flags before passing it on with a
     * null image URL.
     */
    public final void showNotification(Context context, String title, String body, Intent intent) {

        notificationHelper = new NotificationHelper(context);

            // setFlags replaces any existing flags. Together, these two flags make the launched
            // activity start in a fresh task after the current task's activities are cleared.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationHelper.showNotificationWithImage(title,body, intent, null);
    }


    @Override
    public void onNewToken(String token) {
        // The token is only written to the log here; nothing in this method stores it or sends it
        // anywhere.
        Log.e("NewToken", token);
    }


}
