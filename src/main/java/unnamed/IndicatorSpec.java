/*
 * Holds a pager indicator exactly as parsed. Colours, scales and animation are value expressions
 * that can be resolved later. Shapes and spacing are RectShapeSpec values, while the overall shape
 * and the placement are untyped. Nothing is validated or resolved in this class.
 */
package unnamed;

/** A div pager indicator: shapes, colours, scales, animation and placement. */
public final class IndicatorSpec {
    /**
     * Colour and scale are expressions rather than plain numbers, so they may hold an unevaluated
     * "@{...}" string until they are read.
     */
    public final ValueExpression activeColor;
    public final ValueExpression inactiveColor;
    public final ValueExpression activeScale;
    public final ValueExpression minimumScale;
    public final RectShapeSpec activeShape;
    public final RectShapeSpec inactiveShape;
    public final RectShapeSpec minimumShape;
    /** A RoundedIndicatorShape or a CircleIndicatorShape. */
    public final Object shape;
    public final ValueExpression animation;
    /**
     * Unlike the colour and scale fields, spacing is a fixed size rather than an expression.
     */
    public final RectShapeSpec.Size spaceBetweenCenters;
    /** A DefaultPlacement, a StretchPlacement, or null. */
    public final Object placement;

    public IndicatorSpec(ValueExpression activeColor, ValueExpression inactiveColor, ValueExpression activeScale, ValueExpression minimumScale, RectShapeSpec activeShape, RectShapeSpec inactiveShape, RectShapeSpec minimumShape, Object shape, ValueExpression animation, RectShapeSpec.Size spaceBetweenCenters, Object placement) {
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.activeScale = activeScale;
        this.minimumScale = minimumScale;
        this.activeShape = activeShape;
        this.inactiveShape = inactiveShape;
        this.minimumShape = minimumShape;
        this.shape = shape;
        this.animation = animation;
        this.spaceBetweenCenters = spaceBetweenCenters;
        this.placement = placement;
    }
}
