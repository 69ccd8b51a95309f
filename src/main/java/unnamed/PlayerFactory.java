/*
 * Produces, by kind, either an uncached data source factory or a player that reads through one.
 */
package unnamed;

import android.net.Uri;

/**
 * Builds a MediaVideoPlayer's parts: kind 1 the player, set to its first source and prepared on
 * the main thread; kind 0 the data source factory it reads through (uncached).
 */
public final class PlayerFactory extends LambdaBase implements Producer {
    public final MediaVideoPlayer owner;
    public final int kind;

    public PlayerFactory(MediaVideoPlayer owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return new VideoDataSourceFactory(null);
        }
        // The owner's secondaryLazy must yield a VideoDataSourceFactory, or this cast fails.
        PlaybackPlayer player =
                new PlaybackPlayer((VideoDataSourceFactory) owner.secondaryLazy.getValue());
        if (!owner.sources.isEmpty()) {
            player.setMediaItem((Uri) owner.sources.get(0));
            // prepare is posted rather than called, so it runs later on the main thread; only the
            // first source is loaded.
            player.handler.post(player::prepare);
        }
        return player;
    }
}
