/*
 * A static holder for a string builder reused for memory cache keys and for a column-aligned debug
 * log under the Picasso tag.
 */
package unnamed;

import android.util.Log;

/**
 * Shared pieces of the image engine: the builder of memory cache keys (main thread only) and its
 * log.
 */
public final class LoadUtils {
    /**
     * The builder is shared and not synchronized, so only the main thread may use it.
     */
    public static final StringBuilder KEY_BUILDER = new StringBuilder();

    private LoadUtils() {
    }

    public static void log(String owner, String verb, String logId, String extras) {
        // The owner and verb are left-aligned and padded to 11 and 12 characters, so the log ids
        // line up in one column across lines.
        Log.d("Picasso", String.format("%1$-11s %2$-12s %3$s %4$s", owner, verb, logId, extras));
    }
}
