/*
 * Converts an optional integer side into a float, using extreme values for an unset side.
 */
package unnamed;

/**
 * Dimension helpers for vector output.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    /**
     * A side of a SizeSpec in pixels as a Float. An undefined side gives Float.MIN_VALUE to fill
     * and Float.MAX_VALUE to fit (scale is 1-based).
     */
    public static Float scaleDimension(Integer dimension, int scale) {
        if (dimension != null) {
            return dimension.floatValue();
        }
        // Example: a null dimension with scale 1 gives Float.MIN_VALUE, the smallest positive
        // float, not zero. Any other ordinal throws NoDataException.
        switch (StringUtil.toOrdinal(scale)) {
            case 0:
                return Float.MIN_VALUE;
            case 1:
                return Float.MAX_VALUE;
            default:
                throw new NoDataException();
        }
    }
}
