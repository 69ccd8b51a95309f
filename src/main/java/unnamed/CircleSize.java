/*
 * Immutable float radius; any value, including zero, is stored as is.
 */
package unnamed;

/** A circle indicator item's radius in pixels. */
public final class CircleSize {
    public final float radius;

    public CircleSize(float radius) {
        this.radius = radius;
    }
}
