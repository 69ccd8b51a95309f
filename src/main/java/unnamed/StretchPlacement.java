/*
 * Spec keeps the spacing as a size and the item count as an expression, both still to be
 * evaluated, unlike the plain int and float of StretchPlacementParams.
 */
package unnamed;

/** Indicator items stretched over the width, with a gap and at most maxVisibleItems shown. */
public final class StretchPlacement {
    public final Spec value;

    public StretchPlacement(Spec value) {
        this.value = value;
    }

    public static final class Spec {
        public final RectShapeSpec.Size itemSpacing;
        public final ValueExpression maxVisibleItems;

        public Spec(RectShapeSpec.Size itemSpacing, ValueExpression maxVisibleItems) {
            this.itemSpacing = itemSpacing;
            this.maxVisibleItems = maxVisibleItems;
        }
    }
}
