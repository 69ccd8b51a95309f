/*
 * Wraps a Spec whose only field is the radius, kept as a RectShapeSpec.Size so it uses the rect
 * shape's size type.
 */
package unnamed;

/** The indicator's own shape when it is a circle of a radius. */
public final class CircleIndicatorShape {
    public final Spec value;

    public CircleIndicatorShape(Spec value) {
        this.value = value;
    }

    public static final class Spec {
        public final RectShapeSpec.Size radius;

        public Spec(RectShapeSpec.Size radius) {
            this.radius = radius;
        }
    }
}
