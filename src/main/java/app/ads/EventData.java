package app.ads;

/**
 * What an EventWriter writes.
 */
public interface EventData {
}
