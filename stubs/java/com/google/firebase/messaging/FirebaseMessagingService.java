// Stand-in for Firebase's FirebaseMessagingService: a plain service; a test or the step runner calls a(message) itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import d.k.b.g.b_2;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A push message arrived. */
    public void a(b_2 message) {
    }

    /** A new token was made. */
    public void b(String token) {
    }
}
