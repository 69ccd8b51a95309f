package unnamed;

import android.net.Uri;

public final class MediaSourceHolder {
    public String key;
    public final RtspMediaPeriod config;
    public final RtspMediaTrack source;
    public final RtpTrackLoader loader;

    /**
     * The loader is built once, and its listener is tied to this holder.
     */
    public MediaSourceHolder(RtspMediaPeriod config, RtspMediaTrack source, int i, RtpChannelFactory callback) {
        this.config = config;
        this.source = source;
        this.loader = new RtpTrackLoader(i, source, new ClickListener(24, this), config.output, callback);
    }

    public final Uri getUri() {
        // The URI is read through the loader each time, not stored here.
        return this.loader.track.uri;
    }
}
