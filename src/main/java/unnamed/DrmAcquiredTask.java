/*
 * Posts a DRM session acquisition to the composite source's listener. run takes the composite
 * source from forwarder.second and the window index and period key from key, then reports the
 * session state.
 */
package unnamed;

import android.util.Pair;

/**
 * Delivers one forwarded child event to the composite source's listener, with the composite's
 * window index and period key. kind picks the event.
 */
public final class DrmAcquiredTask implements Runnable {
    public final TypedHolder forwarder;
    public final Pair key;
    public final int state;
    public final int kind;

    public DrmAcquiredTask(TypedHolder forwarder, Pair key, int state, int kind) {
        this.forwarder = forwarder;
        this.key = key;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        CompositeSource source = (CompositeSource) forwarder.second;
        // key.first must be a boxed Integer and key.second a MediaPeriodKey, or the casts throw
        // ClassCastException.
        int windowIndex = (Integer) key.first;
        MediaPeriodKey periodKey = (MediaPeriodKey) key.second;
        source.drmListener.onDrmSessionAcquired(windowIndex, periodKey, state);
    }
}
