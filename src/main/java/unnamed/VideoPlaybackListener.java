/*
 * Forwards video player events to the analytics collector held in host.third, passing the matching
 * action list from trackInfo together with the card view, the resolver and the source name
 * "video". Preparing, ready, error, buffering and complete each map to their own list. Progress
 * updates trigger nothing, and hideArtwork only hides the artwork view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class VideoPlaybackListener implements VideoRenderListener {

    /**
     * Its third field is cast to AnalyticsCollector on each event.
     */
    public final DivStorageHelper host;
    public final DivViewFacade divView;
    public final CardExpressionResolver resolver;
    public final TrackInfo trackInfo;
    public final ImageView artwork;

    public VideoPlaybackListener(DivStorageHelper host, DivViewFacade divView,
                                 CardExpressionResolver resolver, TrackInfo trackInfo,
                                 ImageView artwork
    ) {
        this.host = host;
        this.divView = divView;
        this.resolver = resolver;
        this.trackInfo = trackInfo;
        this.artwork = artwork;
    }

    @Override
    public void hideArtwork() {
        // Invisible, so the artwork is hidden but keeps its layout space.
        artwork.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPreparing() {
        ((AnalyticsCollector) host.third).handleActions(divView, resolver,
                trackInfo.preparingActions, "video", null);
    }

    @Override
    public void onReady() {
        ((AnalyticsCollector) host.third).handleActions(divView, resolver,
                trackInfo.readyActions, "video", null);
    }

    @Override
    public void onError() {
        ((AnalyticsCollector) host.third).handleActions(divView, resolver,
                trackInfo.errorActions, "video", null);
    }

    @Override
    public void onBuffering() {
        ((AnalyticsCollector) host.third).handleActions(divView, resolver,
                trackInfo.bufferingActions, "video", null);
    }

    @Override
    public void onComplete() {
        ((AnalyticsCollector) host.third).handleActions(divView, resolver,
                trackInfo.completeActions, "video", null);
    }

    /**
     * Progress positions are ignored, so no actions run while playback advances.
     */
    @Override
    public void onProgress(long position) {
    }

}
