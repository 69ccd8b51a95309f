package unnamed;

/**
 * A streaming session's time range in milliseconds; an end of C.TIME_UNSET means live.
 */
public final class MediaTimeRange {
    public final long startMs;
    public final long endMs;

    public MediaTimeRange(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
