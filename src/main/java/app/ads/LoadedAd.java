package app.ads;

/**
 * An ad that has loaded and can be shown for its placement.
 */
public interface LoadedAd {
}
