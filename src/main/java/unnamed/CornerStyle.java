package unnamed;

/**
 * Draws one corner of a shape into an edge path; the plain style draws nothing (a sharp corner).
 */
public class CornerStyle {
    /**
     * shapeAlpha scales the corner (0 none, 1 full); offset is the corner size.
     */
    public void buildPath(EdgePath shapePath, float shapeAlpha, float offset) {
    }
}
