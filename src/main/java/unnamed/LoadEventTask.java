/*
 * Replays one load lifecycle event from a child source on the composite's listener. The
 * constructor fixes the event's load info, media data and kind. Each run unpacks the window index
 * and period key from the Pair key and calls exactly one listener method.
 */
package unnamed;

import android.util.Pair;

/**
 * Delivers one forwarded child event to the composite source's listener, with the composite's
 * window index and period key. kind picks the event.
 */
public final class LoadEventTask implements Runnable {
    public final TypedHolder forwarder;
    public final Pair key;
    public final LoadInfo loadInfo;
    public final MediaData mediaData;
    public final int kind;

    public LoadEventTask(TypedHolder forwarder, Pair key, LoadInfo loadInfo, MediaData mediaData, int kind) {
        this.forwarder = forwarder;
        this.key = key;
        this.loadInfo = loadInfo;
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
        // Kind 0 reports a start and kind 1 a completion. Every other value, such as 2 or -1,
        // reports a cancellation.
        switch (kind) {
            case 0:
                source.eventListener.onLoadStarted(windowIndex, periodKey, loadInfo, mediaData);
                break;
            case 1:
                source.eventListener.onLoadCompleted(windowIndex, periodKey, loadInfo, mediaData);
                break;
            default:
                source.eventListener.onLoadCanceled(windowIndex, periodKey, loadInfo, mediaData);
                break;
        }
    }
}
