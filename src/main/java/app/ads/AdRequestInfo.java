/*
 * Immutable holder of the placement id an ad request targets.
 */
package app.ads;

/**
 * What an ad is requested for: its placement.
 */
public final class AdRequestInfo {
    public final String placementId;

    public AdRequestInfo(String placementId) {
        this.placementId = placementId;
    }
}
