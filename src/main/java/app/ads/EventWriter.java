package app.ads;

/**
 * Writes data to a sink and reports to the callback (a Callback, passed through untouched).
 */
public interface EventWriter {
    void write(EventSink sink, EventData data, Object callback);
}
