package unnamed;

/**
 * Makes the RTP channel a track's packets arrive on.
 */
public interface RtpChannelFactory {
}
