/*
 * Drives the push method channel end to end on Robolectric. Each test starts MainActivity, sends
 * register, unregister or some other method through its pushChannel, runs the main looper, and
 * checks the replies that StartApp.HostReply records as strings. Before each test the stored token
 * is cleared and the messaging API is enabled. The last test builds the failing register chain by
 * hand, to check that a fetch error reaches the reply and that a failed result with no exception
 * makes then throw.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import channel.Call;

import com.google.firebase.messaging.FirebaseMessaging;
import com.kasbix.soocket.MainActivity;
import com.kasbix.soocket.StartApp;

import core.AppHandle;

import installations.InstallationsApi;
import installations.InstallationsClient;

import java.io.IOException;
import java.util.List;

import listeners.ReplyListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tasks.AsyncResult;
import tasks.AsyncResultImpl;
import tasks.AsyncResults;
import tasks.CallbackExecutors;

@RunWith(RobolectricTestRunner.class)
public class PushChannelTest {
    private final FirebaseMessaging messaging = FirebaseMessaging.getInstance();
    private final StartApp.HostReply reply = new StartApp.HostReply();
    /**
     * This is the same list as reply.replies, so replies pile up across send calls within a test
     * unless it is cleared.
     */
    private final List<String> replies = reply.replies;
    private MainActivity activity;

    @Before
    public void startApp() {
        // The FirebaseMessaging instance is shared between tests, so its token and API flag are
        // reset before every test.
        messaging.token = null;
        messaging.api.enabled = true;
        // setupActivity runs onCreate, which creates pushChannel.
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private List<String> send(String method) {
        activity.pushChannel.onMethodCall(new Call(method), reply);
        // Runs whatever the call posted to the main looper, so that its replies are recorded
        // before the list is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return replies;
    }

    @Test
    public void registerRepliesTheInstallationIdOnceTheTokenIsFetched() {
        // The expected reply is the installation id taken from the default app's installations
        // component.
        String id = ((InstallationsClient) AppHandle.getDefault().components.get(InstallationsApi.class)).getId();
        send("register");
        assertNotNull(messaging.getStoredToken());
        // The first register stored a token; after the second call the list holds both replies,
        // each carrying the same id.
        assertEquals(List.of("success " + id, "success " + id), send("register"));
    }

    @Test
    public void unregisterDeletesTheTokenAndRepliesNull() {
        send("register");
        // Drops the register reply so that only the unregister replies are counted.
        replies.clear();
        send("unregister");
        assertNull(messaging.getStoredToken());
        // Two unregisters give two success null replies, the second one after the token is already
        // gone.
        assertEquals(List.of("success null", "success null"), send("unregister"));
    }

    @Test
    public void otherMethodsAreNotImplemented() {
        // A method other than register or unregister gets only the not implemented reply.
        assertEquals(List.of("not implemented"), send("getToken"));
    }

    @Test
    public void disabledApiFailsBothCalls() {
        // With the API disabled, both calls fail with the API's message, under the register_failed
        // and unregister_failed codes that ReplyListener builds.
        messaging.api.enabled = false;
        send("register");
        send("unregister");
        String message = "API disabled. Please enable it by adding {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} to your app's manifest.";
        assertEquals(List.of("error register_failed " + message, "error unregister_failed " + message), replies);
        assertNull(messaging.getStoredToken());
    }

    @Test
    public void failedFetchFailsRegister() {
        AsyncResultImpl failed = AsyncResults.forException(new IOException("SERVICE_NOT_AVAILABLE"));
        // Kind 14 supplies the continuation; onSuccess ignores the success listener's kind, and
        // the failure listener's kind of 1 gives register_failed.
        failed.continueWith(CallbackExecutors.main, new PushRegistrar(14))
                .addSuccessListener(CallbackExecutors.main, new ReplyListener(reply, 0))
                .addFailureListener(CallbackExecutors.main, new ReplyListener(reply, 1));
        shadowOf(Looper.getMainLooper()).idle();
        // The IOException's message comes through unchanged as the error message.
        assertEquals(List.of("error register_failed SERVICE_NOT_AVAILABLE"), replies);

        // A result that reports failure but has no exception to pass on.
        AsyncResult failedWithoutException = new AsyncResult() {
            @Override
            public boolean isSuccessful() {
                return false;
            }

            @Override
            public Exception getException() {
                return null;
            }

            @Override
            public Object getResult() {
                return null;
            }
        };
        // then must throw IllegalStateException with this fixed message when a failed result holds
        // no exception.
        assertEquals("FCM registration failed",
                assertThrows(IllegalStateException.class, () -> new PushRegistrar(14).then(failedWithoutException)).getMessage());
    }
}
