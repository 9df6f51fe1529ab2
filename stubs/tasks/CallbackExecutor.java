// Stand-in for Play services' executor of callbacks: it posts each one to a handler.
package tasks;

import android.os.Handler;

import java.util.concurrent.Executor;

public class CallbackExecutor implements Executor {
    private final Handler handler;

    public CallbackExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
