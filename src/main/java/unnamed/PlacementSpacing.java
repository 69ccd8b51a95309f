/*
 * An immutable wrapper of one size value, fixed at construction.
 */
package unnamed;

/** The spacing between item centres of the default indicator placement. */
public final class PlacementSpacing {
    public final RectShapeSpec.Size spacing;

    public PlacementSpacing(RectShapeSpec.Size spacing) {
        this.spacing = spacing;
    }
}
