/*
 * Adds a circle size to the color kept by ShapeParams.
 */
package unnamed;

/** A circle indicator item. */
public final class CircleParams extends ShapeParams {
    public final CircleSize size;

    public CircleParams(int color, CircleSize size) {
        super(color);
        this.size = size;
    }
}
