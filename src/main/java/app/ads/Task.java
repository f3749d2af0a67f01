/*
 * A task interface whose default methods let an implementation supply either its work or a
 * finished outcome, and that can chain a continuation on an executor.
 */
package app.ads;

import java.util.concurrent.Executor;

/**
 * A piece of work and its outcome. A task that only knows its work overrides execute; a task that
 * holds a finished outcome (Tasks) overrides getResult and isSuccessful. execute and getResult are
 * the same call under two names.
 */
public interface Task {
    /**
     * Each implementation overrides execute or getResult; if it overrides neither, these two
     * defaults call each other with no end.
     */
    default Object execute() {
        return getResult();
    }

    default Object getResult() {
        return execute();
    }

    /**
     * A task that only runs its work reports failure by throwing from execute, so it has no failed
     * state to report here.
     */
    default boolean isSuccessful() {
        return true;
    }

    /**
     * Runs continuation.then(this) on executor; the returned task settles with the outcome of the
     * task the continuation gives back, or fails with what the continuation threw.
     */
    default Task continueWithTask(Executor executor, Continuation continuation) {
        Tasks.Outcome next = new Tasks.Outcome();
        executor.execute(() -> {
            try {
                // The continuation's return value must be a Task. A RuntimeException from then, or
                // a failed cast, settles next as failed; checked failures are not caught here.
                next.settleFrom((Task) continuation.then(this));
            } catch (RuntimeException e) {
                next.settle(null, e);
            }
        });
        return next;
    }
}
