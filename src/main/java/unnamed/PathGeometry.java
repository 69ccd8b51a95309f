/*
 * Holds one MeasureState in a static field that every caller shares; the class cannot be
 * instantiated.
 */
package unnamed;

/**
 * Shared state of path geometry.
 */
public final class PathGeometry {
    public static final MeasureState sharedState = new MeasureState();

    private PathGeometry() {
    }
}
