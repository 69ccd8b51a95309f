/*
 * Static helpers only; the private constructor prevents instances.
 */
package unnamed;

import android.util.Log;

/** Small shared helpers: null checks, warning logs and rounding. */
public final class Utils {
    private Utils() {
    }

    /**
     * Returns its argument, so a check can wrap an assignment.
     */
    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    /** Rounds half up to the nearest int; NaN cannot be rounded. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round adds one half and floors: 2.5 gives 3, -2.5 gives -2, and infinities clamp to
        // Integer.MAX_VALUE or MIN_VALUE.
        return Math.round(value);
    }
}
