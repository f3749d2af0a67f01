/*
 * Exposes one boolean flag, default true, built through FlagFactory.getBooleanFlag.
 */
package app.ads;

public abstract class DsidConsentFlags {

    public static final com.google.android.gms.internal.ads.uDIrg2lz8xXzA dsidConsentEnabled =
        FlagFactory.getBooleanFlag("gads:consent:gmscore:dsid:enabled", true);
}
