package unnamed;

/**
 * Size helpers.
 */
public final class SizeUtils {
    private SizeUtils() {
    }

    /**
     * A side of a SizeSpec in pixels. An undefined side gives the value that never limits the
     * scale mode (1-based, 1 fill, 2 fit): Integer.MIN_VALUE to fill, Integer.MAX_VALUE to fit.
     */
    public static int scale(Integer dimension, int scale) {
        if (dimension != null) {
            return dimension;
        }
        switch (StringUtil.toOrdinal(scale)) {
            case 0:
                return Integer.MIN_VALUE;
            case 1:
                return Integer.MAX_VALUE;
            default:
                throw new NoDataException();
        }
    }
}
