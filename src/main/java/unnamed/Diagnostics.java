package unnamed;

import android.util.Log;

/**
 * Reports states that should not happen.
 */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void report(String message) {
        Log.e("Diagnostics", message, new IllegalStateException(message));
    }
}
