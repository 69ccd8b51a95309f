/*
 * Creates periods by id, with their loading going through the given allocator, and takes them back
 * through releasePeriod.
 */
package unnamed;

/**
 * A media source that creates and releases the periods it plays.
 */
public interface PeriodSource {
    /** Creates the period id names, loading through allocator, starting at startPositionUs. */
    PlaybackPeriod createPeriod(PeriodId id, QrDetector allocator, long startPositionUs);

    void releasePeriod(PlaybackPeriod period);

    void maybeThrowSourceInfoRefreshError();
}
