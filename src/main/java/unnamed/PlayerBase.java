/*
 * Declares the play-when-ready and seek operations that PlaybackPlayer implements on its own
 * clock.
 */
package unnamed;

/**
 * The base of the media player: play-when-ready and seeking by command.
 */
public abstract class PlayerBase {
    public abstract void setPlayWhenReady(boolean playWhenReady);

    public abstract boolean getPlayWhenReady();

    /** Seeks the current item to positionMs; seekCommand names the kind of seek (5: within it). */
    public abstract void seekTo(int seekCommand, long positionMs);
}
