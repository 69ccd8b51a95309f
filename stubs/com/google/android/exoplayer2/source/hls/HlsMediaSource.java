// Stands in for ExoPlayer's HlsMediaSource (AAR only): its Factory, made over the upstream data source factory.
package com.google.android.exoplayer2.source.hls;

import unnamed.SourceFactory;
import unnamed.UpstreamFactory;

public final class HlsMediaSource {
    private HlsMediaSource() {
    }

    /**
     * Makes HLS media sources.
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
