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
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }
}
