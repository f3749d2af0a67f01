/*
 * Time source that reports microseconds, an offset for a given time, and whether it can be
 * adjusted.
 */
package app.ads;

/**
 * A source of time in microseconds.
 */
public interface Clock {
    long getTimeMicros();

    long getOffset(long time);

    boolean isAdjustable();
}
