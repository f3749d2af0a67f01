/*
 * Collects a path's arc segments and the shadow segments drawn along them. It tracks where the
 * path currently ends and which way its shadow faces. reset must come first: it empties both lists
 * and places the end at the start point. connectShadow then adds a corner arc at that end point
 * when the shadow has to turn.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * A path under construction: its segments, the shadow drawn along them, its end point and the
 * angle the shadow points at there.
 */
public class PathBuilder {
    public final List<ArcSegment> segments = new ArrayList<>();
    public final List<ArcShadowSegment> shadowSegments = new ArrayList<>();
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    // The angle of the shadow where the path ends now, and the one it ends at.
    public float currentShadowAngle;
    public float endShadowAngle;

    /**
     * Starts an empty path at (startX, startY).
     */
    public void reset(float startX, float startY, float shadowAngle, float endShadowAngle) {
        this.startX = startX;
        this.startY = startY;
        this.endX = startX;
        this.endY = startY;
        this.currentShadowAngle = shadowAngle;
        this.endShadowAngle = endShadowAngle;
        segments.clear();
        shadowSegments.clear();
    }

    /**
     * Turns the shadow to angle. A turn of up to 180 degrees (an outside corner) gets a shadow arc
     * around the end point; a larger turn is inside the shape and needs none.
     */
    public void connectShadow(float angle) {
        if (currentShadowAngle == angle) {
            return;
        }
        // The sweep runs from the current angle to the new one, wrapped into 0 to 360. For
        // example, turning from 270 to 0 gives (0 - 270 + 360) % 360 = 90.
        float sweep = (angle - currentShadowAngle + 360.0F) % 360.0F;
        // Turning from 0 to 270 gives a sweep of 270, so no arc is added.
        if (sweep > 180.0F) {
            return;
        }
        ArcSegment corner = new ArcSegment(endX, endY, endX, endY);
        corner.startAngle = currentShadowAngle;
        corner.sweepAngle = sweep;
        shadowSegments.add(new ArcShadowSegment(corner));
        currentShadowAngle = angle;
    }
}
