package app.handler;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
       // kind does not change how the handler is set up
       public LooperHandler(Looper looper, int kind) {
            super(looper);
            Looper.getMainLooper();
        }
        public LooperHandler(Looper looper) {
            super(looper);
        }
        /**
         * The callback sees each message first; returning true skips this handler's own
         * handleMessage.
         */
        public LooperHandler(Looper looper, Callback callback) {
            super(looper, callback);
        }
}
