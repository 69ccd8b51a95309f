/*
 * An immutable set of three playback flags for a card video, fixed at construction.
 */
package unnamed;

/**
 * Playback settings of a card video.
 */
public final class PlayerConfig {
    public final boolean muted;
    public final boolean looping;
    public final boolean autoPlay;

    public PlayerConfig(boolean muted, boolean looping, boolean autoPlay) {
        this.muted = muted;
        this.looping = looping;
        this.autoPlay = autoPlay;
    }
}
