/*
 * Defines a packet channel with the open, read and close cycle of a data source, plus the RTSP
 * transport details: transport line, uri, local port, headers and an optional interleaved frame
 * channel. Failures in open and read surface as UdpSourceException.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * A channel that RTP packets arrive on, read one packet at a time.
 */
public interface RtpChannel {
    long open(SourceSpec dataSpec) throws UdpSourceException;

    int read(byte[] buffer, int offset, int readLength) throws UdpSourceException;

    void close();

    /** The transport line to send in the SETUP request. */
    String getTransport();

    Uri getUri();

    /** The local port packets arrive on, or -1. */
    int getLocalPort();

    Map getHeaders();

    /** The channel interleaved frames go to, or null when packets arrive on their own socket. */
    FrameChannel getFrameChannel();

    void addTransferListener(TransferObserver transferListener);
}
