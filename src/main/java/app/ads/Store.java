/*
 * One method that stores an event and returns whatever the store reports back.
 */
package app.ads;

/**
 * Stores one event and schedules its upload.
 */
public interface Store {
    Object storeEvent();
}
