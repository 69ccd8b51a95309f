/*
 * Stores one density value and passes 0 to the BaseFunction constructor.
 */
package unnamed;

/**
 * Source metadata: the image is a resource drawn for the given screen density (dpi).
 */
public final class DensitySize extends BaseFunction {
    public final int density;

    public DensitySize(int density) {
        super(0);
        this.density = density;
    }
}
