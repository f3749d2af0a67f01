package app.ads;

/**
 * Settings of click attestation.
 */
public final class AttestationConfig {
    public static final ErrorLog ERROR_LOG = new ErrorLog("prepareClickUrl.attestation1");

    private AttestationConfig() {
    }
}
