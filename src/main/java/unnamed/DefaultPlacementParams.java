/*
 * Holds a single float spacing, set once by the constructor and never changed.
 */
package unnamed;

/** Items placed at a fixed spacing in pixels. */
public final class DefaultPlacementParams {
    public final float spacing;

    public DefaultPlacementParams(float spacing) {
        this.spacing = spacing;
    }
}
