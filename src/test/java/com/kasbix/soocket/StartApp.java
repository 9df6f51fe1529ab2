package com.kasbix.soocket;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import channel.Call;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import results.MethodReply;

/**
 * Starts the app as the Flutter host would: it launches MainActivity, sends the push channel
 * "register", "unregister" and a method that it does not serve, and prints each reply.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        for (String method : new String[] {"register", "unregister", "subscribe"}) {
            HostReply reply = new HostReply();
            activity.pushChannel.onMethodCall(new Call(method), reply);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(method + ": " + String.join(", ", reply.replies));
        }
    }

    // the Flutter side's end of a call: it notes each reply
    public static class HostReply implements MethodReply {
        public final List<String> replies = new ArrayList<>();

        @Override
        public void success(Object result) {
            replies.add("success " + result);
        }

        @Override
        public void error(String code, String message, Object details) {
            replies.add("error " + code + " " + message);
        }

        @Override
        public void replyNotImplemented() {
            replies.add("not implemented");
        }
    }
}
