/*
 * Fixes the order of use: prepare, wait for onPrepared, read the track groups, then bind streams
 * with selectTracks. Discarding, discontinuities and seeks then act on the bound streams.
 */
package unnamed;

/**
 * One period of a media source: prepared with a callback, then its tracks are selected and its
 * streams read.
 */
public interface PlaybackPeriod extends LoadablePeriod {
    /** Starts preparing; callback.onPrepared follows once the tracks are known. */
    void prepare(PeriodCallback callback, long positionUs);

    void maybeThrowPrepareError();

    TrackGroups getTrackGroups();

    /** Binds streams to selections; returns the position the streams start from. */
    long selectTracks(TrackSelector[] selections, boolean[] mayRetainStreamFlags, SampleStreamHandle[] streams,
            boolean[] streamResetFlags, long positionUs);

    void discardBuffer(long positionUs);

    /** A pending discontinuity's position, or -9223372036854775807L (unset). */
    long readDiscontinuity();

    long seekToUs(long positionUs);

    long getAdjustedSeekPositionUs(long positionUs, SeekSettings seekSettings);
}
