// Stands in for ExoPlayer's DashMediaSource (AAR only): its Factory.
package com.google.android.exoplayer2.source.dash;

import unnamed.SourceFactory;

public final class DashMediaSource {
    private DashMediaSource() {
    }

    /**
     * Makes DASH media sources.
     */
    public static final class Factory implements SourceFactory {
    }
}
