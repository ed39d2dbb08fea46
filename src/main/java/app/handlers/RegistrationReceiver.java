/*
 * Reacts to two broadcast actions on behalf of MainActivity. On registrationComplete it calls a_2
 * with the "global" topic and has the activity log its registration id. On pushNotification it
 * shows the message extra in a long toast. Any other action is ignored.
 */
package app.handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import d.k.b.g.a_2;

import zenlerix.com.MainActivity;

/**
 * Handles registration and push notification broadcasts.
 *
 */
public class RegistrationReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public RegistrationReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // checking for type intent filter
        if (intent.getAction().equals("registrationComplete")) {
            // subscribe to the `global` topic
            a_2.a().a("global");
            // This runs after the a_2 call, so the id is logged only once the topic call has
            // returned.
            activity.logRegistrationId();

        } else if (intent.getAction().equals("pushNotification")) {
            // new push notification is received
            String message = intent.getStringExtra("message");
            // A missing message extra shows up as "null" in the toast, because of string
            // concatenation.
            Toast.makeText(activity.getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();
        }
    }
}
