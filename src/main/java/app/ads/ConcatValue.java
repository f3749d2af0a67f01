package app.ads;

/**
 * One element that ConcatIterator yields.
 */
public final class ConcatValue {
    public final String value;

    public ConcatValue(String value) {
        this.value = value;
    }
}
