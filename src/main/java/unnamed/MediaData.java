/*
 * An immutable description of the media a load carried, with its start and end times in
 * milliseconds.
 */
package unnamed;

/**
 * What a media load was for: the data and track types, the track's format and its media time span.
 */
public final class MediaData {
    public final int dataType;
    public final int trackType;
    public final TrackFormat trackFormat;
    public final long mediaStartTimeMs;
    public final long mediaEndTimeMs;

    public MediaData(int dataType, int trackType, TrackFormat trackFormat, long mediaStartTimeMs, long mediaEndTimeMs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.mediaStartTimeMs = mediaStartTimeMs;
        this.mediaEndTimeMs = mediaEndTimeMs;
    }
}
