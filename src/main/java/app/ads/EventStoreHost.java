/*
 * Pairs an untyped event store with a Scheduler; both are final and supplied by the caller.
 */
package app.ads;

/**
 * Owns the event store and the scheduler that uploads stored events.
 */
public final class EventStoreHost {
    public final Object store;
    public final Scheduler jobScheduler;

    public EventStoreHost(Object store, Scheduler jobScheduler) {
        this.store = store;
        this.jobScheduler = jobScheduler;
    }

    /**
     * Plans an upload of a context's events; attempt counts the tries so far.
     */
    public interface Scheduler {
        /**
         * Called with the context whose events need uploading and the number of tries made before
         * this one.
         */
        void schedule(TransportContext context, int attempt);
    }
}
