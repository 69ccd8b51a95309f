/*
 * Turns div size specs into pixel values, either for one side of an image scale or for a layout
 * height. Both methods are stateless and read only their arguments.
 */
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
        // A mode that maps to neither case throws NoDataException, so an unknown mode fails
        // instead of picking a limit.
        switch (StringUtil.toOrdinal(scale)) {
            case 0:
                return Integer.MIN_VALUE;
            case 1:
                return Integer.MAX_VALUE;
            default:
                throw new NoDataException();
        }
    }

    /**
     * A div's height in pixels: a FixedSizeSpec is its dp value at the display density; any
     * other spec gives its height as a layout-params size (MATCH_PARENT -1), WRAP_CONTENT (-2)
     * when it has none.
     */
    public static int toPixels(SizeSpec spec, android.util.DisplayMetrics metrics, ExpressionResolver resolver, Object unused) {
        if (spec instanceof FixedSizeSpec) {
            // Rounds to the nearest pixel: 24 dp at density 2.75 gives 66, and 10.5 dp at density
            // 1 gives 11, because Math.round rounds halves up.
            return Math.round(((FixedSizeSpec) spec).value * metrics.density);
        }
        // Non-fixed specs ignore the display metrics and return their stored height as it is.
        return spec.height != null ? spec.height : android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
