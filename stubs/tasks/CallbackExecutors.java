// Stand-in for Play services' executors: main runs callbacks on the main looper.
package tasks;

import android.os.Looper;

import app.handler.LooperHandler;

public final class CallbackExecutors {
    public static final CallbackExecutor main = new CallbackExecutor(new LooperHandler(Looper.getMainLooper()));
}
