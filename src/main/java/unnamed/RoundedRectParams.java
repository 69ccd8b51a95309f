/*
 * Adds a size and an optional stroke to the colour of the shape parameters. The stroke width and
 * stroke colour are boxed, so either one may be null.
 */
package unnamed;

/** A rounded-rectangle indicator item in pixels, with an optional stroke. */
public final class RoundedRectParams extends ShapeParams {
    public final Size size;
    public final Float strokeWidth;
    public final Integer strokeColor;

    public RoundedRectParams(int color, Size size, Float strokeWidth, Integer strokeColor) {
        super(color);
        this.size = size;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }

    /**
     * Width, height and corner radius of the rectangle, all fixed at construction.
     */
    public static final class Size {
        public final float width;
        public final float height;
        public final float radius;

        public Size(float width, float height, float radius) {
            this.width = width;
            this.height = height;
            this.radius = radius;
        }
    }
}
