package app.ads;

public class ArcPathOperation extends PathOperation {

    public ArcPathOperation() {
        super(1);
    }

    /**
     * Starts the path at (0, radius * interpolation), the leftmost point of the oval, because
     * angle 180 points left.
     */
    @Override
    public void appendArc(PathBuilder shapePath, float sweepAngle, float interpolation, float radius) {
        shapePath.reset(0.0F, radius * interpolation, 180.0F, 180.0F - sweepAngle);
        // With radius 10 and interpolation 0.5, diameter is 10, the centre is (5, 5) and r is 5.
        float diameter = radius * 2.0F * interpolation;
        ArcSegment oval = new ArcSegment(0.0F, 0.0F, diameter, diameter);
        oval.startAngle = 180.0F;
        oval.sweepAngle = sweepAngle;
        shapePath.segments.add(oval);

        float endAngle = 180.0F + sweepAngle;
        boolean reverse = sweepAngle < 0.0F;
        // A negative sweep is measured the other way. For sweepAngle -90, endAngle is 90, which
        // normalizes to (180 + 90) % 360 = 270.
        float endShadowAngle = reverse ? (180.0F + endAngle) % 360.0F : endAngle;
        float startShadowAngle = reverse ? 0.0F : 180.0F;

        ArcShadowSegment shadow = new ArcShadowSegment(oval);
        shapePath.connectShadow(startShadowAngle);
        shapePath.shadowSegments.add(shadow);
        shapePath.endShadowAngle = endShadowAngle;

        float centerX = ((0.0F + diameter) * 0.5F);
        float centerY = ((0.0F + diameter) * 0.5F);
        float r = (diameter - 0.0F) / 2.0F;
        double angleRad = Math.toRadians(endAngle);

        // With sweepAngle 90, the end angle is 270 and the end point is (5, 0) for the numbers
        // above.
        shapePath.endX = centerX + (float) Math.cos(angleRad) * r;
        shapePath.endY = centerY + r * (float) Math.sin(angleRad);
    }
}
