/*
 * Global logging gate. isLogEnabled passes a severity only while enabled is set and the severity
 * is at most maxSeverity.
 */
package unnamed;

import android.util.Log;

/**
 * Log switch of the layout engine. Severities count down from 1 (error): a message is logged when
 * its number is at most maxSeverity (larger numbers are less severe).
 */
public final class ErrorLogger {
    public static volatile boolean enabled = true;
    public static volatile int maxSeverity = 1;

    private ErrorLogger() {
    }

    public static boolean isLogEnabled(int severity) {
        // With maxSeverity 1, severity 1 passes and severity 2 is dropped.
        return enabled && severity <= maxSeverity;
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
