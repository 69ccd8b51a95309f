/*
 * Reads a byte stream mixing binary frames with text messages until stopped. A frame is a '$'
 * byte, a channel byte, a two-byte length and the payload, and it is queued on the owner's
 * matching channel; any other byte starts a line fed to the header parser until the parser yields
 * a whole message, which is posted to the context's handler. Read errors, end of stream included,
 * propagate to the caller.
 */
package unnamed;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class MessageReader implements Worker {
	public final ClientState owner;

	public final DataInputStream input;

	/**
	 * Volatile so that a stop() from another thread is seen; it is checked only between messages.
	 */
	public volatile boolean stopped;

	public final HeaderParser parser;

	public MessageReader(ClientState owner, InputStream input) {
		this.owner = owner;
		this.input = new DataInputStream(input);
		HeaderParser headerParser = new HeaderParser();
		headerParser.lines = new ArrayList<>();
		headerParser.state = 1;
		this.parser = headerParser;
	}

	@Override
	public final void readMessages() throws IOException {
		while (!stopped) {
			byte firstByte = input.readByte();
			if (firstByte == '$') {
				// expect an interleaved message frame
				int channelNumber = input.readUnsignedByte();
				int size = input.readUnsignedShort();
				byte[] buffer = new byte[size];
				input.readFully(buffer, 0, size);
				FrameChannel frameChannel = (FrameChannel) owner.channels.get(channelNumber);
				// Frames for unknown channels, and frames that arrive after close, are still read
				// in full, keeping the stream aligned, and then dropped.
				if (frameChannel != null && !owner.closed) {
					frameChannel.pendingFrames.add(buffer);
				}
				continue;
			}
			if (!owner.closed) {
				// expect a response message
				ClientContext context = owner.context;
				// firstByte is already consumed, so it is handed to readLine as the first
				// byte of the line.
				ReadOnlyList<String> message = parser.parseLine(HeaderParser.readLine(firstByte, input));
				while (message == null) {
					// state 3: the parser waits for a message body of known length
					if (parser.state == 3) {
						long contentLength = parser.contentLength;
						if (contentLength <= 0) {
							throw new IllegalStateException("Expects a greater than zero Content-Length.");
						}
						// Rejects lengths that do not fit in an int.
						int length = SafeCasts.toIntOrMinusOne(contentLength);
						StateChecks.checkCondition(length != -1);
						byte[] buffer = readBody(length);
						StateChecks.checkCondition(parser.state == 3);
						String body; // the message body
						// The body must end with LF, which is stripped along with a preceding CR:
						// a 7-byte body ending in CR LF yields its first 5 bytes.
						if (length > 0
								&& buffer[length - 1] == '\n') {
							if (length > 1
									&& buffer[length - 2] == '\r') {
								body = new String(buffer, 0, length - 2, ClientState.CHARSET);
							} else {
								body = new String(buffer, 0, length - 1, ClientState.CHARSET);
							}
						} else {
							throw new IllegalArgumentException("Message body is empty or does not end with a LF.");
						}
						ArrayList lines = (ArrayList) parser.lines;
						lines.add(body);
						// The copy is taken before clearing because the parser's line list is
						// reused; state and length then reset for the next message.
						message = ReadOnlyList.copyOf(lines);
						((ArrayList) parser.lines).clear();
						parser.state = 1;
						parser.contentLength = 0L;
					} else {
						message = parser.parseLine(HeaderParser.readLine(input.readByte(), input));
					}
				}
				((Handler) context.handler).post(new RtspMessageDelivery(context, 16, message));
			}
		}
	}

	private byte[] readBody(int length) throws IOException {
		// Reads in chunks of at most 8192 bytes, looping because read may return fewer bytes than
		// asked.
		int chunkSize = Math.min(length, 8192);
		ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
		byte[] chunk = new byte[chunkSize];
		int remaining = length;
		while (remaining > 0) {
			int read = input.read(chunk, 0, Math.min(remaining, chunk.length));
			if (read < 0) {
				throw new EOFException();
			}
			out.write(chunk, 0, read);
			remaining -= read;
		}
		return out.toByteArray();
	}

	@Override
	public final void stop() {
		stopped = true;
	}
}
