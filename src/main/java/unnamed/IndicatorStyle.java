/*
 * Resolved counterpart of an indicator description: an int animation code and concrete ShapeParams
 * for the inactive, active and minimum states.
 */
package unnamed;

/**
 * The resolved style of a pager indicator. animation: 1 scale, 2 worm, 3 slider. placement is a
 * DefaultPlacementParams or a StretchPlacementParams.
 */
public final class IndicatorStyle {
    public final int animation;
    public final ShapeParams inactiveShape;
    public final ShapeParams activeShape;
    public final ShapeParams minimumShape;
    /**
     * Typed as Object, so readers must test which placement class it holds before casting.
     */
    public final Object placement;

    public IndicatorStyle(int animation, ShapeParams inactiveShape, ShapeParams activeShape, ShapeParams minimumShape, Object placement) {
        this.animation = animation;
        this.inactiveShape = inactiveShape;
        this.activeShape = activeShape;
        this.minimumShape = minimumShape;
        this.placement = placement;
    }
}
