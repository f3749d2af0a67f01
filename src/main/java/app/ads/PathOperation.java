/*
 * Base for operations that add a corner's arc to a PathBuilder; each subclass fixes its kind
 * number and implements appendArc.
 */
package app.ads;

/**
 * Adds a corner's arc to a path.
 */
public abstract class PathOperation {
    // Which operation this is; subclasses pass their own number.
    public final int kind;

    public PathOperation(int kind) {
        this.kind = kind;
    }

    /**
     * Appends the arc of sweep sweepAngle for a corner of the given radius scaled by interpolation.
     */
    public abstract void appendArc(PathBuilder shapePath, float sweepAngle, float interpolation, float radius);
}
