/*
 * A static-only helper that forwards a message and its throwable to Android's error log.
 */
package unnamed;

import android.util.Log;

/**
 * App logging.
 */
public final class PipService {
    private PipService() {
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
