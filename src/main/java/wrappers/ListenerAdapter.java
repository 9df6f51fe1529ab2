package wrappers;

import listeners.UnregisterReply;

import tasks.SuccessListener;

public class ListenerAdapter implements SuccessListener {
    private final UnregisterReply target;

    // kind does not change what the adapter hands on
    public ListenerAdapter(int kind, UnregisterReply target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        target.onDeleted(result);
    }
}
