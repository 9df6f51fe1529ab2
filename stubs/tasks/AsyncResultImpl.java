// Stand-in for Play services' Task: completes once, then runs its callbacks through their executors.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class AsyncResultImpl implements AsyncResult {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    synchronized void complete(Object result, Exception exception) {
        if (complete) {
            throw new IllegalStateException("Result is already complete");
        }
        complete = true;
        this.result = result;
        this.exception = exception;
        for (Runnable callback : waiting) {
            callback.run();
        }
        waiting.clear();
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public synchronized Object getResult() {
        // Returns the stored value even when not complete or when failed (null in both cases).
        // Play services' Task instead throws IllegalStateException when incomplete and
        // RuntimeExecutionException when failed.
        return result;
    }

    // the next result: what then returns, or the exception that it throws, checked ones too
    public AsyncResultImpl continueWith(CallbackExecutor executor, ResultContinuation continuation) {
        AsyncResultSource next = new AsyncResultSource();
        whenComplete(executor, () -> {
            Object value;
            try {
                value = continuation.then(this);
            } catch (Exception thrown) {
                next.setException(thrown);
                return;
            }
            next.setResult(value);
        });
        return next.result;
    }

    public AsyncResultImpl addSuccessListener(CallbackExecutor executor, SuccessListener listener) {
        whenComplete(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(getResult());
            }
        });
        return this;
    }

    public AsyncResultImpl addFailureListener(CallbackExecutor executor, FailureListener listener) {
        whenComplete(executor, () -> {
            if (!isSuccessful()) {
                listener.onFailure(getException());
            }
        });
        return this;
    }

    private synchronized void whenComplete(Executor executor, Runnable callback) {
        if (complete) {
            executor.execute(callback);
        } else {
            waiting.add(() -> executor.execute(callback));
        }
    }
}
