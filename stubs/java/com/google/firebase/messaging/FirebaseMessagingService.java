// Stand-in for Firebase's FirebaseMessagingService: a plain service; a test or the step runner calls onMessageReceived(message) itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A push message arrived. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** A new token was made. */
    public void onNewToken(String token) {
    }
}
