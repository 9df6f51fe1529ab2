/*
 * Carries the name of a method that is sent to a CallHandler.
 */
package channel;

public class Call {
    public final String method;

    public Call(String method) {
        this.method = method;
    }
}
