/*
 * Takes a channel call and the CallResult through which to answer it.
 */
package channel;

public interface CallHandler {
    void onMethodCall(Call call, CallResult result);
}
