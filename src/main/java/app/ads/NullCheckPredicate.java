/*
 * Accepts an int exactly when BHu0TVBw.FL0hCGsQ returns a non-null value for it.
 */
package app.ads;

public final class NullCheckPredicate implements Predicate {
    public static final Predicate INSTANCE = new NullCheckPredicate();

    @Override
    public final boolean test(int i) {
        return com.google.android.gms.internal.ads.BHu0TVBw.FL0hCGsQ(i) != null;
    }
}
