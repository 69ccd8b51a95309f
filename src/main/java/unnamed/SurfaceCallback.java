/*
 * Routes playback events from a PlaybackPlayer to whichever owner kind selects. For kind 0 it
 * reads and updates the MediaVideoPlayer's shared started flag and errorCount, and fans each event
 * out to the VideoRenderListener entries of its listeners list, skipping listeners of other types.
 * For kind 1 only the first rendered frame matters, and it clears the poster held by the view's
 * model.
 */
package unnamed;

/**
 * Player events for an owner chosen by kind: 0 a MediaVideoPlayer, whose render listeners hear
 * preparing, ready, buffering, complete, error and the first frame; 1 a VideoPlayerView, whose
 * poster goes away at the first frame.
 */
public final class SurfaceCallback implements PlaybackPlayer.Listener {
    public final int kind;
    public final Object owner;

    public SurfaceCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** Buffering before the first ready state is preparing. */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (kind != 0) {
            return;
        }
        MediaVideoPlayer player = (MediaVideoPlayer) owner;
        // Read before the flag is set below, so buffering before the first READY counts as
        // preparing; e.g. BUFFERING, READY, BUFFERING gives onPreparing, onReady, onBuffering.
        boolean preparing = !player.started;
        if (playbackState == PlaybackPlayer.STATE_READY) {
            player.started = true;
        }
        for (Object listener : player.listeners) {
            if (!(listener instanceof VideoRenderListener)) {
                continue;
            }
            VideoRenderListener render = (VideoRenderListener) listener;
            switch (playbackState) {
                case PlaybackPlayer.STATE_BUFFERING:
                    if (preparing) {
                        render.onPreparing();
                    } else {
                        render.onBuffering();
                    }
                    break;
                case PlaybackPlayer.STATE_READY:
                    render.onReady();
                    break;
                case PlaybackPlayer.STATE_ENDED:
                    render.onComplete();
                    break;
                // Other playback states are not forwarded to any listener.
                default:
                    break;
            }
        }
    }

    @Override
    public void onPlayerError(Exception error) {
        if (kind != 0) {
            return;
        }
        MediaVideoPlayer player = (MediaVideoPlayer) owner;
        // Counted even when no render listener is registered.
        player.errorCount++;
        for (Object listener : player.listeners) {
            if (listener instanceof VideoRenderListener) {
                ((VideoRenderListener) listener).onError();
            }
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        if (kind == 0) {
            for (Object listener : ((MediaVideoPlayer) owner).listeners) {
                if (listener instanceof VideoRenderListener) {
                    ((VideoRenderListener) listener).hideArtwork();
                }
            }
            return;
        }
        // Kind 1 path: with no model there is no poster to clear.
        VideoViewModel model = ((VideoPlayerView) owner).getViewModel();
        if (model != null) {
            ((PlayerHolder) model).poster.setValue(null);
        }
    }
}
