/*
 * Shares one bitmap-filtering paint; changing it affects every drawing that uses it.
 */
package unnamed;

import android.graphics.Paint;

/**
 * Drawing constants.
 */
public final class DrawUtils {
    /** Filters bitmaps when they are drawn transformed. */
    public static final Paint PAINT = new Paint(Paint.FILTER_BITMAP_FLAG);

    private DrawUtils() {
    }
}
