// Stand-in for Play services' Task, as its callers read it: a result that has completed.
package tasks;

public interface AsyncResult {
    boolean isSuccessful();

    Exception getException();

    Object getResult();
}
