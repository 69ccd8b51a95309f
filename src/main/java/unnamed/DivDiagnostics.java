package unnamed;

import android.util.Log;

/**
 * The engine's error reporting for dev tools: errors are written to the log under a tag.
 */
public final class DivDiagnostics {
    public static final String TAG = "DivDiagnostics";

    public void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
