/*
 * Shared logger for background work: get returns one instance, tagWithPrefix builds WM- tags
 * within the 23-character limit, and debug sends to Log.d.
 */
package unnamed;

import android.util.Log;

/**
 * Logger of background work; tags carry the "WM-" prefix.
 */
public final class WorkLogger {
    private static final int MAX_TAG_LENGTH = 23;
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    /**
     * "WM-" + tag, cut to the 23 characters a log tag may have.
     */
    public static String tagWithPrefix(String tag) {
        String prefixed = "WM-" + tag;
        // Worked example: a 25-character tag gives 28 characters, which is cut to WM- plus the
        // tag's first 20.
        return prefixed.length() > MAX_TAG_LENGTH ? prefixed.substring(0, MAX_TAG_LENGTH) : prefixed;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
