/*
 * Holds consent in one static field, UNKNOWN until a load replaces it; the listener's method has
 * an empty default, so implementers may skip it.
 */
package common;

/**
 * The consent state that ConsentLoader loads.
 */
public final class ConsentClient {
    public static ConsentStatus consentStatus = ConsentStatus.UNKNOWN;

    private ConsentClient() {
    }

    /**
     * Told when loading consent ends.
     */
    public interface ConsentListener {
        default void onConsentLoaded(ConsentStatus status) {
        }
    }
}
