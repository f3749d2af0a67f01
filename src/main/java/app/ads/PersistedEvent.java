/*
 * Immutable record read back from the event store: the row id, the transport context it belongs
 * to, and the event itself.
 */
package app.ads;

/**
 * An event read back from the store with its row id and transport context.
 */
public final class PersistedEvent {
    public final long id;
    public final TransportContext context;
    public final EventInternal event;

    public PersistedEvent(long id, TransportContext context, EventInternal event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
