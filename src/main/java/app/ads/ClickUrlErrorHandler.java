/*
 * Turns a click URL attestation failure into the fixed string "failure_click_attok", first passing
 * the throwable to zzs.zzg().yM2ollx when the LOG_CLICK_ATTESTATION_ERRORS setting is on.
 */
package app.ads;

import com.google.android.gms.ads.internal.zzs;

public final class ClickUrlErrorHandler implements ErrorMapper {
    public static final ErrorMapper INSTANCE = new ClickUrlErrorHandler();

    @Override
    public final Object apply(Object obj) {
        // The unchecked cast means any input that is not a Throwable throws ClassCastException.
        Throwable th = (Throwable) obj;
        if (((Boolean) SettingsGate.LOG_CLICK_ATTESTATION_ERRORS.value()).booleanValue()) {
            zzs.zzg().yM2ollx(th, "prepareClickUrl.attestation1");
        }
        return "failure_click_attok";
    }
}
