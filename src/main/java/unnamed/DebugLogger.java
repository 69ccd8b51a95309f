/*
 * Static helpers that write to the Android log under TAG at debug, warning or error level, plus a
 * mapping from font weight to typeface type. None of the methods reads enabled or isEnabled. The
 * two are separate flags, and setting one leaves the other unchanged.
 */
package unnamed;

import android.util.Log;

/**
 * Debug logging for the engine, off unless enabled is set. Messages go to the Android log under
 * one tag.
 */
public final class DebugLogger {
    public static final String TAG = "DivKit";
    public static volatile boolean enabled;
    /** The flag the Kotlin callers (VideoPreloader) read, as the Java ones read enabled. */
    public static volatile boolean isEnabled;

    private DebugLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    /**
     * Logs the message followed by the value at the given Log priority (3 is Log.DEBUG).
     */
    public static void debug(String message, Object value, int priority) {
        // Example: debug("size=", 4, 3) writes "size=4" at debug level.
        Log.println(priority, TAG, message + value);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    /**
     * Logs a broken expectation as an error when the condition is false.
     */
    public static void check(String message, boolean condition) {
        if (!condition) {
            Log.e(TAG, message);
        }
    }

    /** Logs a problem found, as an error. */
    public static void report(String message) {
        Log.e(TAG, message);
    }

    /**
     * The tab typeface type of a font weight.
     */
    public static DivTypefaceType toTypefaceType(FontWeight weight) {
        // LIGHT, MEDIUM and BOLD keep their names, and every other weight becomes REGULAR. A null
        // weight throws NullPointerException when the switch runs.
        switch (weight) {
            case LIGHT:
                return DivTypefaceType.LIGHT;
            case MEDIUM:
                return DivTypefaceType.MEDIUM;
            case BOLD:
                return DivTypefaceType.BOLD;
            default:
                return DivTypefaceType.REGULAR;
        }
    }
}
