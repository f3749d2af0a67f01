/*
 * A static flag that is false when the process starts; no code here resets it.
 */
package app.ads;

/**
 * Whether ads are off for this run; grantPremium turns them off.
 */
public final class AdsState {
    public static boolean adsRemoved = false;

    private AdsState() {
    }
}
