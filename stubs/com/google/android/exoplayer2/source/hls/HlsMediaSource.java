// Stands in for ExoPlayer's HlsMediaSource (AAR only): its Factory.
package com.google.android.exoplayer2.source.hls;

import unnamed.SourceFactory;

public final class HlsMediaSource {
    private HlsMediaSource() {
    }

    /**
     * Makes HLS media sources.
     */
    public static final class Factory implements SourceFactory {
    }
}
