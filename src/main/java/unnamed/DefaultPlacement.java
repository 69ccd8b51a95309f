/*
 * Wraps one PlacementSpacing, fixed at construction and exposed as a final field.
 */
package unnamed;

/** Indicator items placed at a fixed spacing. */
public final class DefaultPlacement {
    public final PlacementSpacing value;

    public DefaultPlacement(PlacementSpacing value) {
        this.value = value;
    }
}
