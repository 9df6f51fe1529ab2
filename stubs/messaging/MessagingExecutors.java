// Stand-in for Firebase Cloud Messaging's background executor; it runs each task at once.
package messaging;

import java.util.concurrent.Executor;

public final class MessagingExecutors {
    public static Executor background() {
        return Runnable::run;
    }
}
