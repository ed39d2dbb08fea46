// Stand-in for Firebase's FirebaseInstanceId: answers a token made on the device, one per app run.
package com.google.firebase.iid;

import java.util.UUID;

import d.k.a.a.g.g_2;
import d.k.b.d.Q;
import d.k.b.d.a_2;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId a() {
        return INSTANCE;
    }

    /** getInstanceId */
    public g_2<a_2> b() {
        return new g_2<>(new Q(token), null);
    }
}
