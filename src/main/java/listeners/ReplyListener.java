/*
 * Answers a MethodReply when an async task ends: success passes the result on unchanged, while
 * failure sends an error whose code names the call and whose message is the exception's.
 */
package listeners;

import results.MethodReply;

import tasks.FailureListener;
import tasks.SuccessListener;

public class ReplyListener implements SuccessListener, FailureListener {
    private final MethodReply reply;
    // 1 for register, 2 for unregister: names the call in the error code
    private final int kind;

    public ReplyListener(MethodReply reply, int kind) {
        this.reply = reply;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        reply.success(result);
    }

    @Override
    public void onFailure(Exception exception) {
        // Any kind other than 1, not just 2, gives unregister_failed, and a null exception message
        // becomes a null error message.
        reply.error(kind == 1 ? "register_failed" : "unregister_failed", exception.getMessage(), null);
    }
}
