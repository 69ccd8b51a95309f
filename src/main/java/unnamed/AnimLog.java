/*
 * Static log facade: debug calls do nothing, and warnings go to the Android log under the LOTTIE
 * tag.
 */
package unnamed;

import android.util.Log;

/** The animation loader's log. */
public final class AnimLog {
    private AnimLog() {
    }

    /** Debug traces are off in this build. */
    public static void debug() {
    }

    public static void warning(String message) {
        Log.w("LOTTIE", message);
    }
}
