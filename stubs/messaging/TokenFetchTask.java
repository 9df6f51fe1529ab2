// Stand-in for the token fetch from the FCM server: the stored token, or a new random one that it stores.
package messaging;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.UUID;

import tasks.AsyncResultSource;

public class TokenFetchTask implements Runnable {
    private final FirebaseMessaging messaging;
    private final AsyncResultSource source;

    // kind does not change the fetch
    public TokenFetchTask(FirebaseMessaging messaging, AsyncResultSource source, int kind) {
        this.messaging = messaging;
        this.source = source;
    }

    @Override
    public void run() {
        if (messaging.token == null) {
            messaging.token = new StoredToken(UUID.randomUUID().toString());
        }
        source.setResult(messaging.token.value);
    }
}
