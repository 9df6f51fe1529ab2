// Stand-in for Play services' continuation: maps a completed result to the next one's value.
package tasks;

public interface ResultContinuation {
    Object then(AsyncResult completed);
}
