/*
 * Checks how LooperHandler dispatches on Robolectric's main looper: its callback sees each message
 * before handleMessage does, and a callback that returns true stops handleMessage from running.
 */
package app.handler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LooperHandlerTest {
    @Test
    public void callbackSeesEachMessageFirstAndTrueSkipsHandleMessage() {
        List<String> seen = new ArrayList<>();
        LooperHandler handler = new LooperHandler(Looper.getMainLooper(), message -> {
            seen.add("callback " + message.what);
            // This is true only for message 1, so message 1 stops at the callback while message 2
            // goes on to handleMessage.
            return message.what == 1;
        }) {
            @Override
            public void handleMessage(Message message) {
                seen.add("handler " + message.what);
            }
        };

        handler.sendEmptyMessage(1);
        handler.sendEmptyMessage(2);
        // Runs the two queued messages; nothing is recorded before this point.
        shadowOf(Looper.getMainLooper()).idle();

        // Message 1 never reaches the handler, so three entries are expected, not four.
        assertEquals(List.of("callback 1", "callback 2", "handler 2"), seen);
    }
}
