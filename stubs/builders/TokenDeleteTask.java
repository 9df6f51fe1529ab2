// Stand-in for the token delete on the FCM server: the stored token is dropped.
package builders;

import com.google.firebase.messaging.FirebaseMessaging;

import messaging.StoredToken;

import tasks.AsyncResultSource;

public class TokenDeleteTask implements Runnable {
    private final FirebaseMessaging messaging;
    private final AsyncResultSource source;
    private final StoredToken token;

    // kind does not change the delete
    public TokenDeleteTask(FirebaseMessaging messaging, AsyncResultSource source, StoredToken token, int kind) {
        this.messaging = messaging;
        this.source = source;
        this.token = token;
    }

    @Override
    public void run() {
        if (messaging.token == token) {
            messaging.token = null;
        }
        source.setResult(null);
    }
}
