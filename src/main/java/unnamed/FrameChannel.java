/*
 * Serves RTP data that the connection's message reader has already split out of the RTSP stream.
 * Frames are queued in pendingFrames. Each read first drains leftover bytes from an earlier frame
 * and then takes at most one new frame from the queue. The transport string advertises the channel
 * pair derived from the port of the uri passed to open.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * An RTP channel whose packets arrive interleaved in the RTSP connection: the message reader adds
 * each '$' frame to pendingFrames, and read hands them out, waiting up to pollTimeoutMs for one.
 * A frame larger than a read is handed out over the next reads.
 */
public final class FrameChannel implements RtpChannel {
    public final LinkedBlockingQueue<byte[]> pendingFrames = new LinkedBlockingQueue<>();
    public final long pollTimeoutMs;
    public byte[] unreadData = new byte[0];
    public int channelNumber = -1;

    public FrameChannel(long pollTimeoutMs) {
        this.pollTimeoutMs = pollTimeoutMs;
    }

    @Override
    public long open(SourceSpec dataSpec) {
        // The channel number is taken from the port of the spec's uri, so open must run before
        // getTransport or getLocalPort give a real value; until then they use -1.
        this.channelNumber = dataSpec.uri.getPort();
        // -1 reports that the length of the data is unknown.
        return -1L;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) {
        if (readLength == 0) {
            return 0;
        }
        int bytesRead = 0;
        int bytesToRead = Math.min(readLength, unreadData.length);
        System.arraycopy(unreadData, 0, buffer, offset, bytesToRead);
        bytesRead += bytesToRead;
        unreadData = Arrays.copyOfRange(unreadData, bytesToRead, unreadData.length);
        // Leftover bytes alone filled the request, so the queue is not polled and the read does
        // not block.
        if (bytesRead == readLength) {
            return bytesRead;
        }
        byte[] frame;
        try {
            frame = pendingFrames.poll(pollTimeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
        // The poll timed out. A read that copied nothing reports end of input (-1); otherwise it
        // returns the leftover bytes it did copy.
        if (frame == null) {
            return bytesRead == 0 ? -1 : bytesRead;
        }
        bytesToRead = Math.min(readLength - bytesRead, frame.length);
        System.arraycopy(frame, 0, buffer, offset + bytesRead, bytesToRead);
        // Example: readLength 10 with 4 leftover bytes and a 20-byte frame copies 4 + 6 bytes,
        // returns 10 and keeps the frame's last 14 bytes for the next read.
        if (bytesToRead < frame.length) {
            unreadData = Arrays.copyOfRange(frame, bytesToRead, frame.length);
        }
        return bytesRead + bytesToRead;
    }

    @Override
    public void close() {
    }

    /** Channels n and n + 1 carry RTP and RTCP. */
    @Override
    public String getTransport() {
        return "RTP/AVP/TCP;unicast;interleaved=" + channelNumber + "-" + (channelNumber + 1);
    }

    @Override
    public Uri getUri() {
        return null;
    }

    @Override
    public int getLocalPort() {
        return channelNumber;
    }

    @Override
    public Map getHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public FrameChannel getFrameChannel() {
        return this;
    }

    @Override
    public void addTransferListener(TransferObserver transferListener) {
        throw new UnsupportedOperationException();
    }
}
