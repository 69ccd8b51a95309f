/*
 * RTP channel over a single UDP source. open, read, close, the URI and listeners all go to
 * udpDataSource, and close also closes a chained nextDataSource when one is set. The transport
 * string is built from the socket's local port, so it needs an open socket.
 */
package unnamed;

import android.net.Uri;

import java.net.DatagramSocket;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

public final class RtpDataSource implements RtpChannel {
	public final UdpSource udpDataSource;
	public RtpDataSource nextDataSource;

	public RtpDataSource(long maxPacketSize) {
		udpDataSource = new UdpSource(SafeCasts.checkedCast(maxPacketSize));
	}

	@Override
	public long open(SourceSpec dataSpec) throws UdpSourceException {
		this.udpDataSource.open(dataSpec);
		// Returns -1 rather than a length once the UDP source opens.
		return -1L;
	}

	@Override
	public void close() {
		this.udpDataSource.close();
		if(this.nextDataSource != null) {
			this.nextDataSource.close();
		}
	}

	@Override
	public String getTransport() {
		int localPort = this.getLocalPort();
		// A port of -1 means there is no socket yet, so this fails before open. The string pairs
		// the port with the next one, for example 5000 and 5001.
		Preconditions.checkArgument(localPort != -1);
		int unused = TimeUtil.SDK_INT;
		Locale locale = Locale.US;
		return StringUtil.concat("RTP/AVP;unicast;client_port=", localPort, 1+localPort, "-");
	}

	@Override
	public Uri getUri() {
		return this.udpDataSource.uri;
	}

	@Override
	public int getLocalPort() {
		DatagramSocket socket = this.udpDataSource.socket;
		// -1 stands for no socket.
		int localPort = -1;
		if(socket != null) {
			localPort = socket.getLocalPort();
		}

		return localPort;
	}

	@Override
	public int read(byte[] buffer, int offset, int readLength) throws UdpSourceException {
		try {
			return this.udpDataSource.read(buffer, offset, readLength);
		} catch (UdpSourceException error) {
			// Reason 2002 is reported as -1, ending the read; any other failure is rethrown.
			if(error.reason == 2002) {
				return -1;
			} else {
				throw error;
			}
		}
	}

	@Override
	public Map getHeaders() {
		return Collections.emptyMap();
	}

	@Override
	public FrameChannel getFrameChannel() {
		return null;
	}

	@Override
	public void addTransferListener(TransferObserver transferListener) {
		this.udpDataSource.addTransferListener(transferListener);
	}
}
