/*
 * Wraps a zxing transform built from four pairs of corresponding corners. fromQuads builds one
 * from raw coordinates, and the wrapped transform is exposed for mapping points.
 */
package unnamed;

/**
 * The projective mapping of one quadrilateral onto another, computed by zxing's
 * PerspectiveTransform (held in transform).
 */
public final class PerspectiveTransform {
    public final com.google.zxing.common.PerspectiveTransform transform;

    public PerspectiveTransform(com.google.zxing.common.PerspectiveTransform transform) {
        this.transform = transform;
    }

    /**
     * Maps the quadrilateral (x0,y0)..(x3,y3) onto (x0p,y0p)..(x3p,y3p).
     */
    public static PerspectiveTransform fromQuads(float x0, float y0, float x1, float y1, float x2, float y2,
            float x3, float y3, float x0p, float y0p, float x1p, float y1p, float x2p, float y2p, float x3p,
            float y3p) {
        // Corners pair up in order, so (x0,y0) maps to (x0p,y0p) and so on. zxing forms this as
        // the quad-to-square mapping followed by the square-to-quad one.
        return new PerspectiveTransform(com.google.zxing.common.PerspectiveTransform.quadrilateralToQuadrilateral(
                x0, y0, x1, y1, x2, y2, x3, y3, x0p, y0p, x1p, y1p, x2p, y2p, x3p, y3p));
    }
}
