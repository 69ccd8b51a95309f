/*
 * A segment index backed by an explicit list of segments. It reports the list size as the count
 * and maps a segment number to a list position by subtracting the start number inherited from the
 * base index.
 */
package unnamed;

import java.util.List;

public final class ListSegmentIndex extends SegmentIndex {
    public final List segments;

    public ListSegmentIndex(RangeInfo rangeInfo, long timescale, long offset, long startNumber, long endNumber, List timeline, long duration, List segments, long availabilityOffset, long bufferDepth) {
        super(rangeInfo, timescale, offset, startNumber, endNumber, timeline, duration, availabilityOffset, bufferDepth);
        this.segments = segments;
    }

    @Override // unnamed.SegmentIndex
    public final long getSegmentCount(long periodDuration) {
        // The count is the list size whatever period duration is passed.
        return this.segments.size();
    }

    @Override // unnamed.SegmentIndex
    public final RangeInfo getSegment(long index, SegmentBase rangedUri) {
        // Numbers are offset by startNumber: with startNumber 1, index 1 reads position 0. An
        // index below startNumber or past the end throws from the list.
        return (RangeInfo) this.segments.get((int) (index - this.startNumber));
    }

    @Override // unnamed.SegmentIndex
    public final boolean isExplicit() {
        return true;
    }
}
