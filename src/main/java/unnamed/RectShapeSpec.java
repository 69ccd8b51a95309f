/*
 * Groups the values that describe a rounded-rectangle indicator. Each is kept as a ValueExpression
 * or a pair of them, and none is evaluated here.
 */
package unnamed;

/** A rounded-rectangle indicator shape: colour, item size, corner radius and stroke. */
public final class RectShapeSpec {
    public final ValueExpression backgroundColor;
    /**
     * Width and height are separate sizes, each with its own unit.
     */
    public final Size itemWidth;
    public final Size itemHeight;
    public final Size cornerRadius;
    public final Stroke stroke;

    public RectShapeSpec(ValueExpression backgroundColor, Size itemWidth, Size itemHeight, Size cornerRadius, Stroke stroke) {
        this.backgroundColor = backgroundColor;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.cornerRadius = cornerRadius;
        this.stroke = stroke;
    }

    /** A fixed size: a number in a unit (SizeUnit). */
    public static final class Size {
        /**
         * Value and unit are kept apart; a length needs both.
         */
        public final ValueExpression value;
        public final ValueExpression unit;

        public Size(ValueExpression value, ValueExpression unit) {
            this.value = value;
            this.unit = unit;
        }
    }

    /** A stroke: colour, width and the width's unit. */
    public static final class Stroke {
        /**
         * The stroke's width carries its own unit, separate from the item sizes.
         */
        public final ValueExpression color;
        public final ValueExpression width;
        public final ValueExpression unit;

        public Stroke(ValueExpression color, ValueExpression width, ValueExpression unit) {
            this.color = color;
            this.width = width;
            this.unit = unit;
        }
    }
}
