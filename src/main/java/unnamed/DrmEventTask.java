/*
 * Posts one of four argument-free DRM events to the composite source's listener, chosen by kind.
 */
package unnamed;

import android.util.Pair;

/**
 * Delivers one forwarded child event to the composite source's listener, with the composite's
 * window index and period key. kind picks the event.
 */
public final class DrmEventTask implements Runnable {
    public final TypedHolder forwarder;
    public final Pair key;
    public final int kind;

    public DrmEventTask(TypedHolder forwarder, Pair key, int kind) {
        this.forwarder = forwarder;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The composite source comes from forwarder.second, and the window and period come from
        // key, as in the other DRM tasks.
        CompositeSource source = (CompositeSource) forwarder.second;
        int windowIndex = (Integer) key.first;
        MediaPeriodKey periodKey = (MediaPeriodKey) key.second;
        // Kind 0 reports keys loaded, 1 keys restored, 2 keys removed, and any other value session
        // released, so an unknown kind is never dropped.
        switch (kind) {
            case 0:
                source.drmListener.onDrmKeysLoaded(windowIndex, periodKey);
                break;
            case 1:
                source.drmListener.onDrmKeysRestored(windowIndex, periodKey);
                break;
            case 2:
                source.drmListener.onDrmKeysRemoved(windowIndex, periodKey);
                break;
            default:
                source.drmListener.onDrmSessionReleased(windowIndex, periodKey);
                break;
        }
    }
}
