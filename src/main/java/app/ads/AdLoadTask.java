/*
 * Holds the three parts of one load: the target registry, the request naming the placement, and
 * the ad.
 */
package app.ads;

/**
 * Loading of one ad for a placement; once it has loaded, the ad goes into the registry.
 */
public final class AdLoadTask {
    public final AdRegistry registry;
    public final AdRequestInfo requestInfo;
    public final LoadedAd ad;

    public AdLoadTask(AdRegistry registry, AdRequestInfo requestInfo, LoadedAd ad) {
        this.registry = registry;
        this.requestInfo = requestInfo;
        this.ad = ad;
    }
}
