/*
 * Holds a boolean flag made by FlagFactory under its key, with false as its default.
 */
package app.ads;

/**
 * Flags that switch optional ads reporting on.
 */
public final class SettingsGate {
    public static final AdFlag LOG_CLICK_ATTESTATION_ERRORS = FlagFactory.getBooleanFlag("gads:click_attestation:log_errors", false);

    private SettingsGate() {
    }
}
