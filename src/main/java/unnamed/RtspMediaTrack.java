/*
 * Pairs a track's payload format, kept as an untyped object, with the control uri used to set the
 * track up.
 */
package unnamed;

import android.net.Uri;

/**
 * An RTSP media track: its payload format and the control uri it is set up at.
 */
public final class RtspMediaTrack {
    public final Object payloadFormat;
    public final Uri uri;

    public RtspMediaTrack(Object payloadFormat, Uri uri) {
        this.payloadFormat = payloadFormat;
        this.uri = uri;
    }
}
