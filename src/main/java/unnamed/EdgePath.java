/*
 * Records an edge path's start, end point, direction and steps, keeping the shadow steps in a
 * separate list. reset must run before a path is built, because it sets the start, end and angles
 * and clears both lists. turnTo then adds a corner shadow each time the direction changes.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Path of a shape edge as a list of steps, with the shadow steps along it. endX/endY are where the
 * path ends and endAngle the direction the shadow faces there (0 right, 90 down, 180 left, 270
 * up).
 */
public final class EdgePath {
    public final ArrayList operations = new ArrayList();
    public final ArrayList shadowOperations = new ArrayList();
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float endAngle;
    public float endShadowAngle;

    /**
     * Starts over at (0, startY) with the shadow facing startAngle; after the path it is to face
     * startAngle + shadowSweep (endShadowAngle). All steps are dropped.
     */
    public void reset(float startY, float startAngle, float shadowSweep) {
        this.startX = 0.0f;
        this.startY = startY;
        this.endX = 0.0f;
        this.endY = startY;
        this.endAngle = startAngle;
        // The modulo keeps the target angle below 360 for non-negative input: startAngle 270 with
        // shadowSweep 180 gives 450 % 360 = 90.
        this.endShadowAngle = (startAngle + shadowSweep) % 360.0f;
        this.operations.clear();
        this.shadowOperations.clear();
    }

    /**
     * Turns the shadow to angle: a turn of up to 180 degrees clockwise adds a zero-size arc shadow
     * at the current end that sweeps from the current direction to the new one.
     */
    public void turnTo(float angle) {
        if (endAngle == angle) {
            return;
        }
        // Adding 360 before the modulo gives the clockwise sweep in [0, 360). From 270 to 0 it is
        // (0 - 270 + 360) % 360 = 90, so an arc is added. From 0 to 270 it is 270, so nothing is
        // added and endAngle stays 0.
        float sweep = ((angle - endAngle) + 360.0f) % 360.0f;
        if (sweep > 180.0f) {
            return;
        }
        // The arc's box is the single end point, so it has no size and only carries the start and
        // sweep of the turn.
        ArcStep corner = new ArcStep(endX, endY, endX, endY);
        corner.startAngle = endAngle;
        corner.sweepAngle = sweep;
        shadowOperations.add(new ArcShadowStep(corner));
        endAngle = angle;
    }
}
