package results;

import channel.CallResult;

/**
 * The host implements this; each call gets exactly one of these replies.
 */
public interface MethodReply extends CallResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void replyNotImplemented();
}
