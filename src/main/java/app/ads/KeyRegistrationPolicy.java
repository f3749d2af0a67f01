package app.ads;

/**
 * Decides whether key registration is restricted to approved algorithms, which the system
 * property "app.ads.fipsOnly" asks for.
 */
public final class KeyRegistrationPolicy {
    private KeyRegistrationPolicy() {
    }

    /**
     * Reads the property on every call; Boolean.getBoolean is true only when it is set to "true",
     * ignoring case.
     */
    public static boolean isRestricted() {
        return Boolean.getBoolean("app.ads.fipsOnly");
    }
}
