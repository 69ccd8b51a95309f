/*
 * Writes warnings under the tag "Div" in the order prefix, value, suffix. For example, warn("Bad
 * ", " ignored", 7) logs "Bad 7 ignored".
 */
package unnamed;

import android.util.Log;

/** Warnings about values that do not convert cleanly. */
public final class ConversionLog {
    private ConversionLog() {
    }

    public static void warn(String prefix, String suffix, Object value) {
        Log.w("Div", prefix + value + suffix);
    }
}
