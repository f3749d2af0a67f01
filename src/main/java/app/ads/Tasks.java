/*
 * Makes Outcome tasks, which are settled with a result or a failure and can pass their outcome on
 * to later outcomes that wait on them. forResult returns an Outcome that is already settled.
 * settleFrom copies another task's outcome, and if that task is an unsettled Outcome, it queues
 * itself on it and runs again when it settles. All state of an Outcome is read and written under
 * its own lock.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes tasks that hold an outcome.
 */
public final class Tasks {
    private Tasks() {
    }

    public static Task forResult(Object result) {
        // Settled before it is returned, so isSuccessful is true and getResult gives result
        // straight away.
        Outcome outcome = new Outcome();
        outcome.settle(result, null);
        return outcome;
    }

    /**
     * A task settled once with a result or a failure; before that it is neither successful nor
     * holds a result.
     */
    static final class Outcome implements Task {
        private boolean settled;
        private Object result;
        private RuntimeException failure;
        /**
         * Runnables queued by settleFrom on an unsettled outcome; settle runs them and then
         * empties the list.
         */
        private final List<Runnable> waiting = new ArrayList<>();

        synchronized boolean isComplete() {
            return settled;
        }

        @Override
        public synchronized boolean isSuccessful() {
            return settled && failure == null;
        }

        @Override
        public synchronized Object getResult() {
            if (!settled) {
                // Thrown when getResult is read before settle has run.
                throw new IllegalStateException("Task is not yet complete");
            }
            if (failure != null) {
                throw failure;
            }
            return result;
        }

        void settle(Object value, RuntimeException error) {
            List<Runnable> ready;
            // The fields and the snapshot of waiting change together under the lock, so a
            // settleFrom that checks settled cannot miss the wake-up.
            synchronized (this) {
                settled = true;
                result = value;
                failure = error;
                ready = new ArrayList<>(waiting);
                waiting.clear();
            }
            // Waiting runnables run outside the lock, on the thread that settles, so they can lock
            // other outcomes without holding this one.
            for (Runnable runnable : ready) {
                runnable.run();
            }
        }

        /**
         * Takes the outcome of source, now or once an unsettled Outcome settles.
         */
        void settleFrom(Task source) {
            if (source instanceof Outcome) {
                Outcome pending = (Outcome) source;
                // The check and the enqueue share pending's lock with settle, so pending cannot
                // settle between them and leave the runnable unrun.
                synchronized (pending) {
                    if (!pending.settled) {
                        pending.waiting.add(() -> settleFrom(pending));
                        return;
                    }
                }
            }
            try {
                Object value = source.getResult();
                // A source that reports failure without throwing is given an
                // IllegalStateException. A failed Outcome throws its own failure from getResult,
                // and the catch below passes it on unchanged.
                settle(value, source.isSuccessful() ? null : new IllegalStateException("Task failed"));
            } catch (RuntimeException e) {
                settle(null, e);
            }
        }
    }
}
