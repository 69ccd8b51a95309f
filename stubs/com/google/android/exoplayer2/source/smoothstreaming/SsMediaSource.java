// Stands in for ExoPlayer's SsMediaSource (AAR only): its Factory.
package com.google.android.exoplayer2.source.smoothstreaming;

import unnamed.SourceFactory;

public final class SsMediaSource {
    private SsMediaSource() {
    }

    /**
     * Makes SmoothStreaming media sources.
     */
    public static final class Factory implements SourceFactory {
    }
}
