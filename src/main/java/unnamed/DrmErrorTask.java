/*
 * Posts a DRM session manager error to the composite source's listener, on whatever thread runs
 * it. The composite source comes from forwarder.second.
 */
package unnamed;

import android.util.Pair;

/**
 * Delivers one forwarded child event to the composite source's listener, with the composite's
 * window index and period key. kind picks the event.
 */
public final class DrmErrorTask implements Runnable {
    public final TypedHolder forwarder;
    public final Pair key;
    public final Exception error;
    public final int kind;

    public DrmErrorTask(TypedHolder forwarder, Pair key, Exception error, int kind) {
        this.forwarder = forwarder;
        this.key = key;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        CompositeSource source = (CompositeSource) forwarder.second;
        // key.first must be a boxed Integer and key.second a MediaPeriodKey, or the casts throw
        // ClassCastException.
        int windowIndex = (Integer) key.first;
        MediaPeriodKey periodKey = (MediaPeriodKey) key.second;
        source.drmListener.onDrmSessionManagerError(windowIndex, periodKey, error);
    }
}
