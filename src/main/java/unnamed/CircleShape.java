/*
 * Builds a quarter-circle corner with r = offset * shapeAlpha. It adds an arc in the square from
 * (0,0) to (2r,2r) that sweeps 90 degrees from 180, records a shadow step for it, and leaves the
 * path's end angle and end point at 270 degrees.
 */
package unnamed;

public final class CircleShape extends CornerStyle {
    public CircleShape() {
    }

    @Override
    public final void buildPath(EdgePath shapePath, float shapeAlpha, float offset) {
        float delta = 180.0f;
        float startAngle = 180.0f;
        float angle = 90.0f;
        shapePath.reset(offset * shapeAlpha, startAngle, angle);
        ArcStep arc = new ArcStep(0.0f, 0.0f, 2.0f * offset * shapeAlpha, 2.0f * offset * shapeAlpha);
        arc.startAngle = startAngle;
        arc.sweepAngle = angle;
        shapePath.operations.add(arc);
        ArcShadowStep arcOp = new ArcShadowStep(arc);
        shapePath.turnTo(delta);
        shapePath.shadowOperations.add(arcOp);
        delta = 270.0f;
        shapePath.endAngle = delta;
        // Because the square starts at the origin, centerX is also the centre's y. For r = 5 the
        // end point is (5 + 5 cos 270, 5 + 5 sin 270) = (5, 0), the top of the circle.
        float centerX = ((0.0f + (2.0f * offset * shapeAlpha)) * 0.5f);
        float radius = ((2.0f * offset * shapeAlpha) - 0.0f) / 2.0f;
        shapePath.endX = (((float) Math.cos(Math.toRadians(delta)) * radius) + centerX);
        shapePath.endY = (centerX + (radius * ((float) Math.sin(Math.toRadians(delta)))));
    }

    public CircleShape(int i) {
    }
}
