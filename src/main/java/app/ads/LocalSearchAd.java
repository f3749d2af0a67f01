package app.ads;

/**
 * The in-process search ad used when no remote one can be had; it shows nothing.
 */
public final class LocalSearchAd {
}
