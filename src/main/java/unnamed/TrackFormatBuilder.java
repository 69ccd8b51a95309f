/*
 * Mutable holder for the fields of one track format; accessibilityChannel, channelCount and
 * sampleRate start at -1 rather than 0 until a caller sets them.
 */
package unnamed;

import java.util.List;

/**
 * Collects the fields of a media TrackFormat.
 */
public final class TrackFormatBuilder {
    public String id;
    public String mimeType;
    public int flags;
    public String language;
    public int accessibilityChannel = -1;
    public List initData;
    public int channelCount = -1;
    public int sampleRate = -1;
}
