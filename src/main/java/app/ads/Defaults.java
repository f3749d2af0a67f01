/*
 * Exposes one shared default instance, constructed with argument 2.
 */
package app.ads;

public interface Defaults {
    Defaults DEFAULT = new com.google.android.gms.internal.ads.eVEH76BNt1uyGv(2);
}
