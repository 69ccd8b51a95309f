/*
 * Posts a load error from a child source to the composite's listener on whatever thread runs this
 * task. The window index and period key come out of the Pair key, and the error travels with the
 * wasCanceled flag.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

/**
 * Delivers one forwarded child event to the composite source's listener, with the composite's
 * window index and period key. kind picks the event.
 */
public final class LoadErrorTask implements Runnable {
    public final TypedHolder forwarder;
    public final Pair key;
    public final LoadInfo loadInfo;
    public final MediaData mediaData;
    public final IOException error;
    public final boolean wasCanceled;
    public final int kind;

    public LoadErrorTask(TypedHolder forwarder, Pair key, LoadInfo loadInfo, MediaData mediaData, IOException error, boolean wasCanceled, int kind) {
        this.forwarder = forwarder;
        this.key = key;
        this.loadInfo = loadInfo;
        this.mediaData = mediaData;
        this.error = error;
        this.wasCanceled = wasCanceled;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The forwarder's second slot must hold the CompositeSource, and the key's first slot must
        // hold a non-null Integer, because it is unboxed below.
        CompositeSource source = (CompositeSource) forwarder.second;
        int windowIndex = (Integer) key.first;
        MediaPeriodKey periodKey = (MediaPeriodKey) key.second;
        // Every run reports onLoadError, whatever kind holds.
        source.eventListener.onLoadError(windowIndex, periodKey, loadInfo, mediaData, error, wasCanceled);
    }
}
