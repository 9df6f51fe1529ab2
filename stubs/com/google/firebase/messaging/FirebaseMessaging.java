// Stand-in for Firebase Cloud Messaging's client: one instance, its switch and its stored token.
package com.google.firebase.messaging;

import java.util.concurrent.Executor;

import messaging.StoredToken;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final Switch d = new Switch();
    // fetches the token; it runs each task at once
    public final Executor g = Runnable::run;
    public StoredToken token;

    public static synchronized FirebaseMessaging d() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public StoredToken g() {
        return token;
    }

    // whether the messaging API is enabled; it is unless set off
    public static class Switch {
        public boolean enabled = true;

        public boolean e() {
            return enabled;
        }
    }
}
