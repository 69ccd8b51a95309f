/*
 * Maps between playback times and segment numbers for one representation, in one of two modes. In
 * fixed-duration mode, segment n starts at (n minus startNumber) times duration. In explicit mode,
 * entries gives each segment's own start and length. Every public result goes through toUs to turn
 * timescale units into microseconds. For a live stream the abstract getSegmentCount answers -1,
 * and getSegmentStart and getDurationOf work out the available window from wall-clock time, period
 * start and time-shift depth.
 */
package unnamed;

import java.util.List;

/**
 * The segments of a representation: numbered from startNumber, each duration long in timescale
 * units, or listed with their own times in entries. Times returned are in microseconds. A live
 * stream (segment count -1) only has the segments inside the time-shift buffer available.
 */
public abstract class SegmentIndex {

    /** One segment of an explicit timeline, in timescale units. */
    public static final class Entry {
        public final long startTime;
        public final long duration;

        public Entry(long startTime, long duration) {
            this.startTime = startTime;
            this.duration = duration;
        }
    }

    /**
     * Sentinel meaning no time-shift depth; getSegmentStart then starts from startNumber.
     */
    public static final long TIME_UNSET = -9223372036854775807L;

    public final RangeInfo initialization;
    public final long timescale;
    public final long presentationTimeOffset;
    public final long startNumber;
    public final long duration;
    public final List entries;
    /** How early segments become available, in microseconds. */
    public final long timeOffset;
    public final long timeShiftBufferDepthUs;
    public final long periodStartUnixTimeUs;

    public SegmentIndex(RangeInfo initialization, long timescale, long presentationTimeOffset,
                        long startNumber, long duration, List entries, long timeOffset,
                        long timeShiftBufferDepthUs, long periodStartUnixTimeUs) {
        this.initialization = initialization;
        this.timescale = timescale;
        this.presentationTimeOffset = presentationTimeOffset;
        this.startNumber = startNumber;
        this.duration = duration;
        this.entries = entries;
        this.timeOffset = timeOffset;
        this.timeShiftBufferDepthUs = timeShiftBufferDepthUs;
        this.periodStartUnixTimeUs = periodStartUnixTimeUs;
    }

    /** The number of segments, or -1 while a live stream is still growing. */
    public abstract long getSegmentCount(long periodDuration);

    public abstract RangeInfo getSegment(long index, SegmentBase representation);

    public boolean isExplicit() {
        // Chooses the branch every lookup below takes: entries present means explicit mode.
        return entries != null;
    }

    public long presentationTimeOffsetUs() {
        return toUs(presentationTimeOffset);
    }

    private long toUs(long units) {
        // Multiplies before dividing so sub-second values keep precision: 180000 units at
        // timescale 90000 give 2000000 microseconds. timescale must be non-zero.
        return units * 1000000L / timescale;
    }

    /** The number of the segment holding timeUs, kept within the known segments. */
    public long getSegmentIndex(long timeUs, long periodDurationUs) {
        long segmentCount = getSegmentCount(periodDurationUs);
        // With no segments, startNumber is still returned as the nearest number.
        if (segmentCount == 0) {
            return startNumber;
        }
        if (entries == null) {
            // With startNumber 1, 2-second segments and timeUs 5000000, this gives 1 + 2 = segment
            // 3. A negative timeUs falls below startNumber and is clamped just below.
            long segmentNum = startNumber + timeUs / toUs(duration);
            if (segmentNum < startNumber) {
                return startNumber;
            }
            // A live count of -1 leaves the number open-ended; a known count caps it at the last
            // segment.
            return segmentCount == -1 ? segmentNum : Math.min(segmentNum, startNumber + segmentCount - 1);
        }
        long low = startNumber;
        long high = startNumber + segmentCount - 1;
        // Binary search over segment start times; an exact match returns the segment starting at
        // timeUs.
        while (low <= high) {
            long mid = low + (high - low) / 2;
            long midTimeUs = getSegmentTimeUs(mid);
            if (midTimeUs < timeUs) {
                low = mid + 1;
            } else if (midTimeUs > timeUs) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // Without a match, low ends on the first segment starting after timeUs and high on the one
        // before it. With starts 0, 2 and 4 seconds and timeUs 3 seconds, the search ends with low
        // 2 and high 1 and gives segment 1. A time before the first start gives startNumber.
        return low == startNumber ? low : high;
    }

    /** The start time of a segment. */
    public long getSegmentTimeUs(long segmentNum) {
        if (entries != null) {
            // Entries are indexed from startNumber, so segmentNum must lie within the listed
            // entries or List.get throws.
            Entry entry = (Entry) entries.get((int) (segmentNum - startNumber));
            // Explicit start times are shifted by presentationTimeOffset, while the fixed-duration
            // branch below counts from zero at startNumber.
            return toUs(entry.startTime - presentationTimeOffset);
        }
        return toUs((segmentNum - startNumber) * duration);
    }

    /** The start time of a segment, as getSegmentTimeUs. */
    public long getSegmentNumber(long segmentNum) {
        return getSegmentTimeUs(segmentNum);
    }

    /** The duration of a segment; the last one of a known count ends with the period. */
    public long getSegmentCount(long segmentNum, long periodDurationUs) {
        if (entries != null) {
            return toUs(((Entry) entries.get((int) (segmentNum - startNumber))).duration);
        }
        long segmentCount = getSegmentCount(periodDurationUs);
        // The last segment of a known count is cut to end with the period. A 9-second period of
        // 4-second segments with a count of 3 gives the last one 9 - 8 = 1 second.
        if (segmentCount != -1 && segmentNum == startNumber + segmentCount - 1) {
            return periodDurationUs - getSegmentTimeUs(segmentNum);
        }
        return toUs(duration);
    }

    /** The first segment available at nowUs: for a live stream, the start of the time-shift buffer. */
    public long getSegmentStart(long periodDurationUs, long nowUs) {
        // A finite stream, or one without a time-shift depth, keeps every segment from startNumber
        // available.
        if (getSegmentCount(periodDurationUs) != -1 || timeShiftBufferDepthUs == TIME_UNSET) {
            return startNumber;
        }
        // Gives the buffer start as a time inside the period. 60 seconds since the period start
        // and a 20-second depth give 40 seconds, which with 2-second segments from number 1 is
        // segment 21.
        long bufferStartInPeriodUs = nowUs - periodStartUnixTimeUs - timeShiftBufferDepthUs;
        // Math.max keeps the start from dropping below startNumber early in a live period.
        return Math.max(startNumber, getSegmentIndex(bufferStartInPeriodUs, periodDurationUs));
    }

    /** The number of segments available at nowUs. */
    public long getDurationOf(long periodDurationUs, long nowUs) {
        long segmentCount = getSegmentCount(periodDurationUs);
        if (segmentCount != -1) {
            return segmentCount;
        }
        // The live edge moves forward by timeOffset. 60 seconds elapsed, timeOffset 0 and 2-second
        // segments from 1 give segment 31, and with the start of 21 above, a count of 10.
        long availableUntilUs = nowUs - periodStartUnixTimeUs + timeOffset;
        return getSegmentIndex(availableUntilUs, periodDurationUs) - getSegmentStart(periodDurationUs, nowUs);
    }
}
