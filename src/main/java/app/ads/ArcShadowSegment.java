/*
 * Links a shadow to the ArcSegment it follows.
 */
package app.ads;

/**
 * The shadow drawn along an arc.
 */
public class ArcShadowSegment {
    public final ArcSegment arc;

    public ArcShadowSegment(ArcSegment arc) {
        this.arc = arc;
    }
}
