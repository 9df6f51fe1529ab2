/*
 * Runs a function on a database handle that is passed as a plain Object, and returns the result.
 */
package storage;

public interface DatabaseFunction {
    Object apply(Object database);
}
