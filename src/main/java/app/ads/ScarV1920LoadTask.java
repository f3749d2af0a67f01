/*
 * Carries the registry, the request info and the loaded ad together as three final references that
 * are set once.
 */
package app.ads;

/**
 * Loading of one ad through Unity's SCAR adapter v1920; once it has loaded, the ad goes into the
 * registry under its placement id.
 */
public final class ScarV1920LoadTask {
    public final AdRegistry registry;
    public final AdRequestInfo requestInfo;
    public final com.unity3d.scar.adapter.v1920.scarads.tJZuM03Swmu ad;

    public ScarV1920LoadTask(AdRegistry registry, AdRequestInfo requestInfo, com.unity3d.scar.adapter.v1920.scarads.tJZuM03Swmu ad) {
        this.registry = registry;
        this.requestInfo = requestInfo;
        this.ad = ad;
    }
}
