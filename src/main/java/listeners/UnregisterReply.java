package listeners;

import results.MethodReply;

public class UnregisterReply {
    private final MethodReply reply;

    public UnregisterReply(MethodReply reply) {
        this.reply = reply;
    }

    // the token is deleted; the reply carries no value
    public void onDeleted(Object result) {
        reply.success(null);
    }
}
