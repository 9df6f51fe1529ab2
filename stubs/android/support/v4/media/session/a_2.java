// Stand-in for Play services' Tasks helpers: results that are complete from the start.
package android.support.v4.media.session;

import tasks.AsyncResultImpl;
import tasks.AsyncResultSource;

public final class a_2 {
    public static AsyncResultImpl y(Exception exception) {
        AsyncResultSource source = new AsyncResultSource();
        source.setException(exception);
        return source.result;
    }

    public static AsyncResultImpl z(Object value) {
        AsyncResultSource source = new AsyncResultSource();
        source.setResult(value);
        return source.result;
    }
}
