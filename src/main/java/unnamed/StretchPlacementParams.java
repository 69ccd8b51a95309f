/*
 * Plain values for layout, a count and a float spacing. Neither is checked, so zero or negative
 * values pass through.
 */
package unnamed;

/** Items stretched over the width: at most maxVisibleItems, spacing pixels apart. */
public final class StretchPlacementParams {
    public final int maxVisibleItems;
    public final float spacing;

    public StretchPlacementParams(int maxVisibleItems, float spacing) {
        this.maxVisibleItems = maxVisibleItems;
        this.spacing = spacing;
    }
}
