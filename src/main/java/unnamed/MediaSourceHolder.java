/*
 * Links one RTSP media period and track to an RtpTrackLoader created for them at construction. The
 * loader is built with the given track id, the period's output and the channel factory.
 */
package unnamed;

import android.net.Uri;

public final class MediaSourceHolder {
    public String key;
    public final RtspMediaPeriod period;
    public final RtspMediaTrack track;
    public final RtpTrackLoader loader;

    public MediaSourceHolder(RtspMediaPeriod period, RtspMediaTrack track, int trackId,
            RtpChannelFactory channelFactory) {
        this.period = period;
        this.track = track;
        this.loader = new RtpTrackLoader(trackId, track, new ClickListener(24, this), period.output,
                channelFactory);
    }

    /**
     * Reads the URI through the loader's own track reference rather than the track field.
     */
    public final Uri getUri() {
        return this.loader.track.uri;
    }
}
