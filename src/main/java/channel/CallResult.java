/*
 * A marker type for call replies; MethodReply adds the reply methods.
 */
package channel;

public interface CallResult {
}
