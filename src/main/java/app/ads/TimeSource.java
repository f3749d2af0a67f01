package app.ads;

/**
 * The clock of the measurement; its readers check that it is set and read the system time.
 */
public interface TimeSource {
}
