/*
 * Holds a metric logger and a callback for storage events, and offers a static debug log under the
 * LibraryLoader tag.
 */
package unnamed;

import android.util.Log;

/**
 * Logs the loading of stored cards and native libraries; storage events also go to the metric
 * logger and the callback.
 */
public class LoadLogger {
    public final MetricLogger metricLogger;
    public final LoadCallback callback;

    public LoadLogger(MetricLogger metricLogger, LoadCallback callback) {
        this.metricLogger = metricLogger;
        this.callback = callback;
    }

    public static void debug(String format, Object[] args) {
        // Checking isLoggable first skips the String.format cost when debug logging is turned off
        // for the tag.
        if (Log.isLoggable("LibraryLoader", Log.DEBUG)) {
            // Formatting with Locale.US keeps digits and separators the same on every device
            // locale.
            Log.d("LibraryLoader", String.format(java.util.Locale.US, format, args));
        }
    }
}
