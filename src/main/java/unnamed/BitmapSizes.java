/*
 * sizeOf reports getAllocationByteCount, the allocated buffer size, which can exceed what the
 * bitmap's current dimensions need.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Bitmap memory sizes.
 */
public final class BitmapSizes {
    private BitmapSizes() {
    }

    /** The bytes the bitmap's pixels take. */
    public static int sizeOf(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
