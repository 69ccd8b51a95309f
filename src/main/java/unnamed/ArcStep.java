/*
 * The four bounds are fixed at construction; startAngle and sweepAngle begin at 0 and are set
 * afterwards.
 */
package unnamed;

/**
 * An arc step of an edge path: the oval's bounds and the arc's start and sweep in degrees.
 */
public final class ArcStep {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public float startAngle;
    public float sweepAngle;

    public ArcStep(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
