/*
 * Immutable value object for one event; every field is set once in the constructor, and the
 * attributes map is kept as the same reference, so later changes to that map show through.
 */
package app.ads;

import java.util.Map;

/**
 * One event as stored: its transport, times, payload, optional code and metadata attributes.
 */
public final class EventInternal {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final EncodedPayload encodedPayload;
    /**
     * Boxed so that an event without a code can hold null.
     */
    public final Integer code;
    public final Map<String, String> attributes;

    public EventInternal(String transportName, long eventMillis, long uptimeMillis,
            EncodedPayload encodedPayload, Integer code, Map<String, String> attributes) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.encodedPayload = encodedPayload;
        this.code = code;
        this.attributes = attributes;
    }
}
