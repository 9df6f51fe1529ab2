// Stand-in for Play services' Tasks helpers: results that are complete from the start.
package tasks;

public final class AsyncResults {
    public static AsyncResultImpl forException(Exception exception) {
        AsyncResultSource source = new AsyncResultSource();
        source.setException(exception);
        return source.result;
    }

    public static AsyncResultImpl forResult(Object value) {
        AsyncResultSource source = new AsyncResultSource();
        source.setResult(value);
        return source.result;
    }
}
