// Stand-in for Play services' task completion source: the producer's side of a result.
package tasks;

public class AsyncResultSource {
    public final AsyncResultImpl result = new AsyncResultImpl();

    public void setResult(Object value) {
        result.complete(value, null);
    }

    public void setException(Exception exception) {
        result.complete(null, exception);
    }
}
