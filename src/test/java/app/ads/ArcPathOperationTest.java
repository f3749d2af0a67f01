/*
 * Checks ArcPathOperation.appendArc on a PathBuilder. With sweep 90, 0.5 and 10, the arc has right
 * edge 10, starts at 180 degrees, and ends at (5, 0) with shadow angle 270. With sweep -90 it ends
 * at (5, 10) and adds a 180-degree shadow corner before the arc.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ArcPathOperationTest {

    @Test
    public void arcEndsOnTheOvalWithItsShadowAngle() {
        PathBuilder path = new PathBuilder();
        new ArcPathOperation().appendArc(path, 90.0F, 0.5F, 10.0F);
        ArcSegment arc = path.segments.get(0);
        assertEquals(10.0F, arc.right, 0.0F);
        assertEquals(180.0F, arc.startAngle, 0.0F);
        assertEquals(90.0F, arc.sweepAngle, 0.0F);
        assertEquals(5.0F, path.endX, 1e-4F);
        assertEquals(0.0F, path.endY, 1e-4F);
        assertEquals(270.0F, path.endShadowAngle, 0.0F);
        // The shadow already points at 180, so it needs no corner before the arc.
        assertEquals(1, path.shadowSegments.size());

        // A negative sweep ends at the bottom, the shadow turning to 0 at the start with a corner.
        new ArcPathOperation().appendArc(path, -90.0F, 0.5F, 10.0F);
        // After the second call the builder holds one arc, the negative one, while the shadow list
        // has grown to two.
        assertEquals(1, path.segments.size());
        assertEquals(-90.0F, path.segments.get(0).sweepAngle, 0.0F);
        assertEquals(5.0F, path.endX, 1e-4F);
        assertEquals(10.0F, path.endY, 1e-4F);
        assertEquals(270.0F, path.endShadowAngle, 0.0F);
        assertEquals(2, path.shadowSegments.size());
        assertEquals(180.0F, path.shadowSegments.get(0).arc.sweepAngle, 0.0F);
        assertEquals(0.0F, path.currentShadowAngle, 0.0F);
    }
}
