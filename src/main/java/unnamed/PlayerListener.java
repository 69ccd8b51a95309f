/*
 * Callback through which a player reports a seek, with its target in milliseconds.
 */
package unnamed;

/**
 * Told about playback events of a video player.
 */
public interface PlayerListener {
    void onSeek(long positionMs);
}
