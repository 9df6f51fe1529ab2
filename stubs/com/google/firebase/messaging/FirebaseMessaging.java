// Stand-in for Firebase Cloud Messaging's client: one instance, its switch and its stored token.
package com.google.firebase.messaging;

import java.util.concurrent.Executor;

import messaging.StoredToken;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final Switch api = new Switch();
    // fetches the token; it runs each task at once
    public final Executor fetchExecutor = Runnable::run;
    public StoredToken token;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public StoredToken getStoredToken() {
        return token;
    }

    // whether the messaging API is enabled; it is unless set off
    public static class Switch {
        public boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
