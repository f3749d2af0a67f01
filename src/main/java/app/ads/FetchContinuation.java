/*
 * Continuation that turns the activation task into a task with a Boolean result.
 */
package app.ads;

/**
 * Runs after the fetched configs were stored as the activated ones: when that succeeded the fetched
 * configs are cleared, so they are not activated twice, and the task resolves TRUE; else FALSE.
 */
public final class FetchContinuation implements Continuation {
    public final com.google.firebase.remoteconfig.tJZuM03Swmu config;

    public FetchContinuation(com.google.firebase.remoteconfig.tJZuM03Swmu config) {
        this.config = config;
    }

    @Override
    public Object then(Task task) {
        // A failed task still gives a successful task holding FALSE, so callers read the outcome
        // from the value, not from an exception.
        if (!task.isSuccessful()) {
            return Tasks.forResult(Boolean.FALSE);
        }
        config.fetched.clear();
        return Tasks.forResult(Boolean.TRUE);
    }
}
