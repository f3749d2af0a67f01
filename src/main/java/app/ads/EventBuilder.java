/*
 * Mutable builder: the setters return this for chaining, attributes and code are set directly as
 * fields, and build copies the current values into a new EventInternal.
 */
package app.ads;

import java.util.Map;

/**
 * Collects an event's parts; build makes the EventInternal.
 */
public final class EventBuilder {
    public Map<String, String> attributes;
    public Integer code;
    private String transportName;
    private long timestamp;
    private long uptime;
    private EncodedPayload payload;

    public EventBuilder setTransportName(String transportName) {
        this.transportName = transportName;
        return this;
    }

    public EventBuilder setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public EventBuilder setUptime(long uptime) {
        this.uptime = uptime;
        return this;
    }

    public EventBuilder setPayload(EncodedPayload payload) {
        this.payload = payload;
        return this;
    }

    /**
     * Unset fields go through as they are: null for the name, payload, code and attributes, and 0
     * for both times. The builder can be reused after build.
     */
    public EventInternal build() {
        return new EventInternal(transportName, timestamp, uptime, payload, code, attributes);
    }
}
