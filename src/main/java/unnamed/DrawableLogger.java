/*
 * Writes each distinct warning message to the warning log once per process.
 */
package unnamed;

import android.util.Log;

/**
 * Warnings of the animation drawables, each written once.
 */
public final class DrawableLogger {
    public static final java.util.HashSet warned = new java.util.HashSet();

    private DrawableLogger() {
    }

    public static void warning(String message) {
        // add returns false for a message already seen, so repeats are dropped.
        if (warned.add(message)) {
            Log.w("LOTTIE", message);
        }
    }
}
