/*
 * Completion handler for the instance ID request. On success it logs the token and stores it in
 * the static MainActivity.cachedRegId. On failure it logs a warning and leaves the cached value as
 * it was. The owner argument is not kept.
 */
package app.handlers;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import zenlerix.com.MainActivity;

/**
 * Stores the instance ID token once it is available.
 *
 */
public class TokenListener implements OnCompleteListener<InstanceIdResult> {

    public TokenListener(MainActivity owner) {
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        if (!task.isSuccessful()) {
            Log.w("InstanceId", "getInstanceId failed", task.getException());
            return;
        }

        Log.d("Token", task.getResult().getToken());
        MainActivity.cachedRegId = task.getResult().getToken();
    }
}
