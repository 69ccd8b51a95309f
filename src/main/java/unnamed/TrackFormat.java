/*
 * One class carries two records, told apart by kind: 0 for a track description copied from a
 * TrackFormatBuilder, and 1 for the shared fields of a playlist segment. Each constructor fills
 * its own group of fields and sets the other group to fixed empty values, so readers need to check
 * kind before trusting a field. The empty values are -1 for counts and channels, null for strings
 * and objects, an empty list for initData and the unset time for durationUs.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.Collections;
import java.util.List;

/**
 * Two roles. Kind 0, built from a TrackFormatBuilder, describes a media track (mime type,
 * language, channel, decoder initialization data). Kind 1 is the common part of a playlist
 * segment (url, init segment, duration, discontinuity sequence, start time, DRM data, key uri,
 * IV, byte range, gap tag).
 */
public class TrackFormat {
    /**
     * Set to 0 by the builder constructor and to 1 by the segment constructor; this is the only
     * field that tells which group is filled.
     */
    public final int kind;

    public final String id;
    public final String mimeType;
    public final int flags;
    public final String language;
    public final int accessibilityChannel;
    /** The same value as accessibilityChannel, as the subtitle decoders read it. */
    public final int channel;
    public final List initData;
    public final int channelCount;
    public final int sampleRate;

    public final String url;
    public final TrackType initializationSegment;
    public final long durationUs;
    public final int relativeDiscontinuitySequence;
    public final long relativeStartTimeUs;
    public final DrmInitData drmInitData;
    public final String fullSegmentEncryptionKeyUri;
    public final String encryptionIV;
    public final long byteRangeOffset;
    public final long byteRangeLength;
    public final boolean hasGapTag;

    public TrackFormat(TrackFormatBuilder builder) {
        this.kind = 0;
        this.id = builder.id;
        this.mimeType = builder.mimeType;
        this.flags = builder.flags;
        this.language = builder.language;
        this.accessibilityChannel = builder.accessibilityChannel;
        this.channel = builder.accessibilityChannel;
        // A null builder list becomes an empty list, so initData is never null in either form.
        this.initData = builder.initData == null ? Collections.emptyList() : builder.initData;
        this.channelCount = builder.channelCount;
        this.sampleRate = builder.sampleRate;
        this.url = null;
        this.initializationSegment = null;
        // A track has no segment duration, so it carries the same unset time sentinel that
        // TimeUtil uses.
        this.durationUs = -9223372036854775807L;
        this.relativeDiscontinuitySequence = 0;
        this.relativeStartTimeUs = 0L;
        this.drmInitData = null;
        this.fullSegmentEncryptionKeyUri = null;
        this.encryptionIV = null;
        this.byteRangeOffset = 0L;
        this.byteRangeLength = -1L;
        this.hasGapTag = false;
    }

    public TrackFormat(String url, TrackType initializationSegment, long durationUs,
                       int relativeDiscontinuitySequence, long relativeStartTimeUs,
                       DrmInitData drmInitData, String fullSegmentEncryptionKeyUri,
                       String encryptionIV, long byteRangeOffset, long byteRangeLength,
                       boolean hasGapTag) {
        // Segment form: the track fields below get fixed empty values.
        this.kind = 1;
        this.id = null;
        this.mimeType = null;
        this.flags = 0;
        this.language = null;
        // A segment has no track channel, channel count or sample rate, so each of these is -1.
        this.accessibilityChannel = -1;
        this.channel = -1;
        this.initData = Collections.emptyList();
        this.channelCount = -1;
        this.sampleRate = -1;
        this.url = url;
        this.initializationSegment = initializationSegment;
        this.durationUs = durationUs;
        this.relativeDiscontinuitySequence = relativeDiscontinuitySequence;
        this.relativeStartTimeUs = relativeStartTimeUs;
        this.drmInitData = drmInitData;
        this.fullSegmentEncryptionKeyUri = fullSegmentEncryptionKeyUri;
        this.encryptionIV = encryptionIV;
        // The byte range is stored as given; nothing here checks it against the url.
        this.byteRangeOffset = byteRangeOffset;
        this.byteRangeLength = byteRangeLength;
        this.hasGapTag = hasGapTag;
    }
}
