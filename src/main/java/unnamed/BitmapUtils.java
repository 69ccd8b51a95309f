/*
 * Stateless static helpers for bitmap configs and decoding files.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

/**
 * Bitmap config helpers.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** True for Bitmap.Config.HARDWARE (API 26+), which cannot be drawn into. */
    public static boolean isHardware(Bitmap.Config config) {
        // The SDK check comes first, so Bitmap.Config.HARDWARE is never touched below API 26,
        // where the constant does not exist.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE;
    }

    /** Decodes the holder's file; null when it is not an image. */
    public static Bitmap readImage(ImageSourceHolder holder) {
        return BitmapFactory.decodeFile(holder.file.getPath());
    }
}
