/*
 * Replays one media data event from a child source on the composite's listener. Each run unpacks
 * the window index and period key from the Pair key and reports either an upstream discard or a
 * downstream format change.
 */
package unnamed;

import android.util.Pair;

/**
 * Delivers one forwarded child event to the composite source's listener, with the composite's
 * window index and period key. kind picks the event.
 */
public final class MediaDataTask implements Runnable {
    public final TypedHolder forwarder;
    public final Pair key;
    public final MediaData mediaData;
    public final int kind;

    public MediaDataTask(TypedHolder forwarder, Pair key, MediaData mediaData, int kind) {
        this.forwarder = forwarder;
        this.key = key;
        this.mediaData = mediaData;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The forwarder's second slot must hold the CompositeSource, and key.first must be a
        // non-null Integer, because it is unboxed.
        CompositeSource source = (CompositeSource) forwarder.second;
        int windowIndex = (Integer) key.first;
        MediaPeriodKey periodKey = (MediaPeriodKey) key.second;
        // Only kind 0 reports a discard; every other value reports a format change.
        if (kind == 0) {
            source.eventListener.onUpstreamDiscarded(windowIndex, periodKey, mediaData);
        } else {
            source.eventListener.onDownstreamFormatChanged(windowIndex, periodKey, mediaData);
        }
    }
}
