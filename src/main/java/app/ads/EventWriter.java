/*
 * Single-method writer taking a sink, the data and a callback for the outcome.
 */
package app.ads;

/**
 * Writes data to a sink and reports to the callback.
 */
public interface EventWriter {
    void write(EventSink sink, EventData data, Callback callback);
}
