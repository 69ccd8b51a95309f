/*
 * Holds one representation's format, base urls and descriptor lists, and leaves the index, DRM
 * init data and cache tag to subclasses. The constructor reads the initialization range and
 * presentation offset out of the given SegmentIndex once and keeps only those two values. The
 * index must therefore be non-null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One representation of a stream: its format, base urls, segment index and descriptor lists.
 */
public abstract class SegmentBase {
    public final Representation format;
    public final List baseUrls;
    public final ArrayList inbandEventStreams;
    public final ArrayList essentialProperties;
    public final ArrayList supplementalProperties;
    public final RangeInfo initializationUri;
    public final long presentationTimeOffsetUs;

    public SegmentBase(Representation format, List baseUrls, SegmentIndex segmentIndex,
                       ArrayList inbandEventStreams, ArrayList essentialProperties,
                       ArrayList supplementalProperties) {
        this.format = format;
        this.baseUrls = baseUrls;
        this.inbandEventStreams = inbandEventStreams;
        this.essentialProperties = essentialProperties;
        this.supplementalProperties = supplementalProperties;
        // Copied from the index at construction; the SegmentIndex itself is not kept.
        this.initializationUri = segmentIndex.initialization;
        // Converted from timescale units: an offset of 90000 at timescale 90000 gives 1000000
        // microseconds.
        this.presentationTimeOffsetUs = segmentIndex.presentationTimeOffsetUs();
    }

    /** The segment index, or null if the representation has none. */
    public abstract SeekableIndex asIndex();

    /** The uri of the index data, or null. */
    public abstract RangeInfo getDrmInitData();

    /** The cache key, or null. */
    public abstract String getTag();
}
