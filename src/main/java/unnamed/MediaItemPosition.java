package unnamed;

/**
 * Holds a timeline together with a window index and a position in it.
 */
public final class MediaItemPosition {

    public final MediaTimeline timeline;

    public final int windowIndex;

    public final long positionMs;


    /**
     * Values are stored as given. No range check on windowIndex or positionMs.
     */
    public MediaItemPosition(MediaTimeline timeline, int windowIndex, long positionMs) {
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }
}
