/*
 * Builds one playback player per video config and keeps the state that the views bound to it
 * share: a poster flow and two play flags. The constructor creates the player from the given data
 * source factory and sets the config's url as its media item right away, so the player is tied to
 * the config for its whole life. The pool, owner and context are only stored here. release ends
 * the player and should come only once no view uses the holder.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.sync.Semaphore;

/**
 * The player of one video config, shared by the views bound to it. The poster holds the config's
 * preview until the first frame is rendered, then null. A new holder starts playing once bound.
 */
public final class PlayerHolder implements VideoViewModel {
    public final VideoConfig config;
    public final String id;
    public final Semaphore pool;
    public final VideoPreloader owner;
    public final Context context;
    public final PlaybackPlayer player;
    public final MutableStateFlow poster;
    /**
     * Starts TRUE, while wasPlaying starts null, so anything reading wasPlaying must handle the
     * unset case.
     */
    public Boolean pendingPlayWhenReady = Boolean.TRUE;
    public Boolean wasPlaying;

    public PlayerHolder(VideoConfig config, VideoDataSourceFactory dataSourceFactory, Semaphore pool, VideoPreloader owner, Context context) {
        this.config = config;
        this.id = config.id;
        this.pool = pool;
        this.owner = owner;
        this.context = context;
        // The player is owned by this holder alone, which is why release goes straight to it.
        this.player = new PlaybackPlayer(dataSourceFactory);
        player.setMediaItem(Uri.parse(config.url));
        // The flow's first value is the config's preview; collectors see it until something writes
        // a new value.
        this.poster = StateFlowKt.MutableStateFlow(config.preview);
    }

    public PlaybackPlayer getPlayer() {
        return player;
    }

    public void release() {
        player.release();
    }
}
