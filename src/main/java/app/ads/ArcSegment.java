/*
 * Describes an arc by its bounding box and two angles. The box is fixed at construction;
 * startAngle and sweepAngle start at 0 and are set afterwards.
 */
package app.ads;

/**
 * An arc of the oval inside (left, top, right, bottom), from startAngle over sweepAngle degrees.
 */
public class ArcSegment {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public float startAngle;
    public float sweepAngle;

    public ArcSegment(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
