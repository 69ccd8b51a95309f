/*
 * Extends the segment data kept by TrackFormat with a title and a list of parts.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.List;

/**
 * A playlist media segment (TrackFormat kind 1) with its title and its parts.
 */
public final class TrackType extends TrackFormat {
    public final String title;
    public final List parts;

    public TrackType(String url, TrackType initializationSegment, String title, long durationUs,
                     int relativeDiscontinuitySequence, long relativeStartTimeUs,
                     DrmInitData drmInitData, String fullSegmentEncryptionKeyUri,
                     String encryptionIV, long byteRangeOffset, long byteRangeLength,
                     boolean hasGapTag, List parts) {
        // Every argument except title and parts goes to the TrackFormat constructor in the order
        // it is received, so the two parameter lists must stay aligned when either one changes.
        super(url, initializationSegment, durationUs, relativeDiscontinuitySequence,
                relativeStartTimeUs, drmInitData, fullSegmentEncryptionKeyUri, encryptionIV,
                byteRangeOffset, byteRangeLength, hasGapTag);
        this.title = title;
        this.parts = parts;
    }
}
