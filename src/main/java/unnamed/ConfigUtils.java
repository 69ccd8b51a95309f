/*
 * Two static helpers: a version-guarded check for hardware bitmaps and a pass-through factory
 * call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

/**
 * Config helpers.
 */
public final class ConfigUtils {
    private ConfigUtils() {
    }

    /** True for Bitmap.Config.HARDWARE (API 26+). */
    public static boolean isHardwareConfig(Bitmap.Config config) {
        // The SDK check comes first, so Bitmap.Config.HARDWARE is never touched on releases that
        // lack it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE;
    }

    /** The instance ctx makes for the range from start to end. */
    public static Object createInstance(DivContext ctx, int start, int end, Object extra) {
        return ctx.create(start, end, extra);
    }
}
