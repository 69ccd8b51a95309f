/*
 * Caches one error collector per card and data tag, and writes errors to the platform log under a
 * fixed tag. Collectors stay in the map for as long as this object lives, so repeated lookups for
 * the same card return the same collector.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The engine's error reporting for dev tools: errors are written to the log under a tag.
 */
public final class DivDiagnostics {
    public static final String TAG = "DivDiagnostics";
    public final HashMap errorCollectors = new HashMap();

    /**
     * One collector per card, its data and tag, made on first use.
     */
    public ErrorCollector getErrorCollector(DivData data, DataTag tag) {
        // A two-element list compares by its elements' equals and hashCode, so the same data and
        // tag give back the same collector.
        List key = Arrays.asList(data, tag);
        ErrorCollector collector = (ErrorCollector) this.errorCollectors.get(key);
        if (collector == null) {
            collector = new ErrorCollector(data, tag);
            this.errorCollectors.put(key, collector);
        }
        return collector;
    }

    public void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
