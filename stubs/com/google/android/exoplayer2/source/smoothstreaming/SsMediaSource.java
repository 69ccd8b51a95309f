// Stands in for ExoPlayer's SsMediaSource (AAR only): its Factory, made over the upstream data source factory.
package com.google.android.exoplayer2.source.smoothstreaming;

import unnamed.SourceFactory;
import unnamed.UpstreamFactory;

public final class SsMediaSource {
    private SsMediaSource() {
    }

    /**
     * Makes SmoothStreaming media sources.
     */
    public static final class Factory implements SourceFactory {
        public final UpstreamFactory upstream;

        /**
         * Only stores upstream; ExoPlayer's Factory also keeps its other settings.
         */
        public Factory(UpstreamFactory upstream) {
            this.upstream = upstream;
        }
    }
}
