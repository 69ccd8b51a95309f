/*
 * Declares the lookups of a segment index: counting segments, finding segment numbers and start
 * times, and mapping a segment number to a RangeInfo. Where availability depends on them, callers
 * pass the period duration and the current time.
 */
package unnamed;

/**
 * Finds the segments of a stream by number and time. Times are in microseconds; periodDuration is
 * the period's duration, and "now" values are wall-clock times in microseconds.
 */
public interface SeekableIndex {
    /** The number of segments available now (periodDuration, now). */
    long getDurationOf(long periodDuration, long now);

    /** When the next segment becomes available, or -9223372036854775807 if not known. */
    long getFirstSegmentTime(long periodDuration, long now);

    /** The first segment number. */
    long getLength();

    /** The duration of segment segmentNumber. */
    long getSegmentCount(long segmentNumber, long periodDuration);

    /** The number of the segment holding timeUs. */
    long getSegmentIndex(long timeUs, long periodDuration);

    /** The start time of segment segmentNumber. */
    long getSegmentNumber(long segmentNumber);

    /** The first segment number available now (periodDuration, now). */
    long getSegmentStart(long periodDuration, long now);

    /** The start time of segment segmentNumber. */
    long getSegmentTimeUs(long segmentNumber);

    /**
     * Gives the range information of one segment, addressed by its number.
     */
    RangeInfo getSegmentUrl(long segmentNumber);

    /** Whether the segments are listed one by one rather than computed. */
    boolean isExplicit();
}
