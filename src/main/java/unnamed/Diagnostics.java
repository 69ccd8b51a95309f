/*
 * Logs a message at error level, with an IllegalStateException giving the trace. When a handler is
 * installed, it then hands the handler an AssertionError whose trace skips report's own frame.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;

/**
 * Reports states that should not happen: to the log and, as an AssertionError, to the installed
 * handler (the app's AssertionReporter), if any.
 */
public final class Diagnostics {
    /**
     * Static and mutable; while it is null, reports reach only the log.
     */
    public static AssertionHandler handler;

    private Diagnostics() {
    }

    public static void report(String message) {
        Log.e("Diagnostics", message, new IllegalStateException(message));
        if (handler != null) {
            // The trace starts at the caller, whose frame the report shows and is muted by.
            AssertionError error = new AssertionError(message);
            StackTraceElement[] trace = error.getStackTrace();
            error.setStackTrace(Arrays.copyOfRange(trace, 1, trace.length));
            handler.report(error);
        }
    }
}
