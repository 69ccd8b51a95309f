/*
 * Pulls bytes from a ByteSource into a SegmentBuffer on demand. exhausted and skip refill the
 * buffer only when it is empty, and close closes the source and drops whatever is buffered.
 * exhausted and skip fail with IllegalStateException once the stream is closed.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

/**
 * Buffers a ByteSource, reading it 8192 bytes at a time.
 */
public final class RealBufferedSource implements BufferedSource {
    public final ByteSource source;
    public final SegmentBuffer buffer = new SegmentBuffer();
    public boolean closed;

    public RealBufferedSource(ByteSource source) {
        this.source = source;
    }

    @Override
    public SegmentBuffer getBuffer() {
        return buffer;
    }

    /**
     * True when the buffer is empty and the source has no more bytes.
     */
    @Override
    public boolean exhausted() {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        try {
            // The read runs only when the buffer is empty, so a call that returns false may have
            // filled the buffer.
            return buffer.size == 0 && source.read(buffer, Segment.SIZE) == -1;
        } catch (IOException e) {
            // Rethrows the IOException unchecked, since exhausted declares no checked exceptions.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void skip(long byteCount) {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        try {
            while (byteCount > 0) {
                if (buffer.size == 0 && source.read(buffer, Segment.SIZE) == -1) {
                    throw new EOFException();
                }
                // Skipping 10000 bytes with 8192 buffered skips 8192, refills, then skips the
                // remaining 1808.
                long toSkip = Math.min(byteCount, buffer.size);
                buffer.skip(toSkip);
                byteCount -= toSkip;
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        // Set first, so a second close returns at once.
        closed = true;
        source.close();
        // Empties the buffer, so its size reads 0 after close.
        buffer.skip(buffer.size);
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
