/*
 * Callbacks a card video sends while it prepares, buffers, plays and ends, with its playback
 * position as it goes.
 */
package unnamed;

/**
 * Told what a card video is doing; seeks are of no interest.
 */
public interface VideoRenderListener extends PlayerListener {
    void hideArtwork();

    void onPreparing();

    void onReady();

    void onError();

    void onBuffering();

    void onComplete();

    void onProgress(long position);

    /**
     * The default body is empty, so implementers need not handle seeks.
     */
    @Override
    default void onSeek(long positionMs) {
    }
}
