/*
 * Wraps one RectShapeSpec, fixed at construction.
 */
package unnamed;

/** The indicator's own shape when it is a rounded rectangle. */
public final class RoundedIndicatorShape {
    public final RectShapeSpec value;

    public RoundedIndicatorShape(RectShapeSpec value) {
        this.value = value;
    }
}
