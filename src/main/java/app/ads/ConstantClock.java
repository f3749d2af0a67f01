/*
 * A Clock that always returns the fixed time it was given, an offset of zero for any input, and
 * false for adjustability.
 */
package app.ads;

public final class ConstantClock implements Clock {
    public final long timeMicros;

    public ConstantClock(long time) {
        this.timeMicros = time;
    }

    @Override
    public final long getTimeMicros() {
        return timeMicros;
    }

    @Override
    public final long getOffset(long unused) {
        return 0;
    }

    @Override
    public final boolean isAdjustable() {
        return false;
    }
}
