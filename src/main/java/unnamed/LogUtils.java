/*
 * A static wrapper that always writes at debug level and never checks Log.isLoggable first.
 */
package unnamed;

import android.util.Log;

/**
 * Debug-level logging under a tag.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
