// Stands in for ExoPlayer's ProgressiveMediaSource (AAR only): its Factory, made over the upstream data source factory.
package com.google.android.exoplayer2.source;

import unnamed.ExtractorSettings;
import unnamed.SourceFactory;
import unnamed.UpstreamFactory;

public final class ProgressiveMediaSource {
    private ProgressiveMediaSource() {
    }

    /**
     * Makes progressive media sources.
     */
    public static final class Factory implements SourceFactory {
        public final UpstreamFactory upstream;
        public final ExtractorSettings extractors;

        /**
         * Only stores both factories; ExoPlayer's builds sources from them in createMediaSource.
         */
        public Factory(UpstreamFactory upstream, ExtractorSettings extractors) {
            this.upstream = upstream;
            this.extractors = extractors;
        }
    }
}
