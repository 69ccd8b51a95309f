// Stands in for ExoPlayer's RtspMediaSource (AAR only): its Factory (it reads its own stream).
package com.google.android.exoplayer2.source.rtsp;

import unnamed.SourceFactory;

/**
 * Its Factory is empty; ExoPlayer's has setters.
 */
public final class RtspMediaSource {
    private RtspMediaSource() {
    }

    /**
     * Makes RTSP media sources.
     */
    public static final class Factory implements SourceFactory {
    }
}
