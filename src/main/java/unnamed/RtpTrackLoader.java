/*
 * Stores, unchanged, everything that one track's RTP load needs: which track it is, where samples
 * go, how the channel is made, and whom to tell once the transport is ready.
 */
package unnamed;

/**
 * Loads one RTSP track over RTP: the track id, the track, the listener told when the transport is
 * ready, the sample output and the channel factory.
 */
public final class RtpTrackLoader {
    public final int trackId;
    public final RtspMediaTrack track;
    public final ClickListener transportListener;
    public final ExtractorOutput output;
    public final RtpChannelFactory channelFactory;

    public RtpTrackLoader(int trackId, RtspMediaTrack track, ClickListener transportListener,
            ExtractorOutput output, RtpChannelFactory channelFactory) {
        this.trackId = trackId;
        this.track = track;
        this.transportListener = transportListener;
        this.output = output;
        this.channelFactory = channelFactory;
    }
}
