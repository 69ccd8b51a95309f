/*
 * Buffers the whole delegate on the first read, rewrites each frame delay that follows a graphic
 * control marker, and then serves every read from the rewritten buffer. Later reads never touch
 * the delegate, but timeout and close still go to it.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;
import okio.Timeout;

/**
 * Reads a GIF and rewrites frame delays that are too short. Browsers show a delay under 2
 * hundredths of a second as DEFAULT hundredths, while Movie would play it as fast as it can; the
 * rewrite gives both the same speed. Other bytes pass unchanged.
 */
public class RewindableSource implements ByteInput {
    /** The frame delay, in hundredths of a second, written in place of a too-short one. */
    public static final Integer DEFAULT = 10;
    private static final int MINIMUM_FRAME_DELAY = 2;
    // A graphic control extension: introducer, label and the block size 4.
    private static final ByteString FRAME_DELAY_START_MARKER = ByteString.decodeHex("21F904");

    private final BufferedSource source;
    private final Buffer rewritten = new Buffer();
    private boolean done;

    public RewindableSource(ByteInput delegate) {
        this.source = Okio.buffer(delegate);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // Blocks until the delegate is exhausted, because markers anywhere in the stream must be
        // rewritten before any byte is handed out.
        if (!done) {
            rewriteAll();
            done = true;
        }
        // Returns -1 once the rewritten buffer is drained, as an empty okio Buffer does.
        return rewritten.read(sink, byteCount);
    }

    private void rewriteAll() throws IOException {
        Buffer input = new Buffer();
        input.writeAll(source);
        while (true) {
            long index = input.indexOf(FRAME_DELAY_START_MARKER);
            // The marker is followed by a packed byte, the 2-byte little-endian delay, the colour
            // index and the terminator.
            if (index == -1L || input.size() < index + 8) {
                rewritten.writeAll(input);
                return;
            }
            // Copies the three marker bytes and the packed byte, which leaves the delay at the
            // front of input. The next search starts after the delay.
            rewritten.write(input, index + 4);
            int delay = input.readShortLe() & 0xffff;
            // Example: a delay of 0 or 1 is written as 10, while a delay of 2 or more stays as it
            // is.
            rewritten.writeShortLe(delay < MINIMUM_FRAME_DELAY ? DEFAULT : delay);
        }
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
