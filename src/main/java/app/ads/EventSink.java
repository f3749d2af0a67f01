package app.ads;

/**
 * Where an EventWriter writes.
 */
public interface EventSink {
}
