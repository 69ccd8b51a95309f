/*
 * Playback control contract: resume, pause, seek, mute, listeners and release.
 */
package unnamed;

/**
 * A card's video player, as the card's video views drive it.
 */
public interface VideoPlayer {
    void resume();

    void pause();

    void seekTo(long position);

    void setMuted(boolean muted);

    void addListener(PlayerListener listener);

    void release();
}
