/*
 * Static logging under the "Volley" tag, formatting messages with Locale.US so numbers do not
 * follow the device locale.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

/** The network layer's log (debug lines only when enabled). */
public final class NetLog {
    /**
     * Read once at class load; debug itself does not check it, so callers test it first.
     */
    public static boolean enabled = Log.isLoggable("Volley", Log.VERBOSE);

    private NetLog() {
    }

    public static void debug(String format, Object... args) {
        Log.d("Volley", String.format(Locale.US, format, args));
    }

    public static void error(String format, Object... args) {
        Log.e("Volley", String.format(Locale.US, format, args));
    }
}
