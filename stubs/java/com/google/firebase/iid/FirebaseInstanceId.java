// Stand-in for Firebase's FirebaseInstanceId: answers a token made on the device, one per app run.
package com.google.firebase.iid;

import java.util.UUID;

import com.google.android.gms.tasks.Task;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        // The task always succeeds here, while Firebase's task can fail.
        return new Task<>(() -> token, null);
    }
}
