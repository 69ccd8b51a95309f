/*
 * A segment base that serves as its own seekable index, passing almost every lookup straight to
 * the SegmentIndex timeline given at construction. The timeline is both handed to the superclass
 * and kept in a field, while the leading long argument is not stored. getFirstSegmentTime is the
 * one value computed here; DRM init data and the tag are always null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PeriodicSegmentIndex extends SegmentBase implements SeekableIndex {

    public final SegmentIndex timeline;

    public PeriodicSegmentIndex(long ignored, Representation representation, List baseUrls,
                                SegmentIndex timeline, ArrayList firstList, ArrayList secondList,
                                ArrayList thirdList) {

        // The same timeline instance goes to the superclass and to the field below.
        super(representation, baseUrls, timeline, firstList, secondList, thirdList);

        this.timeline = timeline;
    }

    @Override
    public SeekableIndex asIndex() {
        return this;
    }

    @Override
    public long getDurationOf(long time, long periodDuration) {
        return timeline.getDurationOf(time, periodDuration);
    }

    @Override
    public long getFirstSegmentTime(long time, long periodDuration) {
        var timeline = this.timeline;

        // With explicit entries, returns TIME_UNSET instead of computing one.
        if (timeline.entries != null) {
            return PlaybackPlayer.TIME_UNSET;
        }

        // Takes the start of the segment for time and adds its duration to get its end, then adds
        // the segment count to the segment number at that end and subtracts timeOffset; e.g.
        // number 10, count 5 and timeOffset 2 give 13.
        long segmentTimeUs = timeline.getSegmentStart(time, periodDuration);
        long endTimeUs = segmentTimeUs + timeline.getDurationOf(time, periodDuration);
        long nextSegmentTimeUs = timeline.getSegmentNumber(endTimeUs) + timeline.getSegmentCount(endTimeUs, time);

        return nextSegmentTimeUs - timeline.timeOffset;
    }

    @Override
    public long getLength() {
        // Returns the timeline's startNumber as stored, not a count computed here.
        return timeline.startNumber;
    }

    @Override
    public long getSegmentCount(long timestamp, long duration) {
        return timeline.getSegmentCount(timestamp, duration);
    }

    @Override
    public long getSegmentIndex(long time, long periodDuration) {
        return timeline.getSegmentIndex(time, periodDuration);
    }

    @Override
    public long getSegmentNumber(long timeUs) {
        return timeline.getSegmentNumber(timeUs);
    }

    @Override
    public long getSegmentStart(long time, long periodDuration) {
        return timeline.getSegmentStart(time, periodDuration);
    }

    @Override
    public long getSegmentTimeUs(long segmentNumber) {
        return timeline.getSegmentTimeUs(segmentNumber);
    }

    @Override
    public RangeInfo getSegmentUrl(long segmentNumber) {
        return timeline.getSegment(segmentNumber, this);
    }

    @Override
    public boolean isExplicit() {
        return timeline.isExplicit();
    }

    /**
     * This index supplies neither DRM init data nor a tag.
     */
    @Override
    public RangeInfo getDrmInitData() {
        return null;
    }

    @Override
    public String getTag() {
        return null;
    }

}
