/*
 * Sends every read, timeout and close to the peek source created in the constructor, so reading
 * through this object leaves upstream's unread bytes where they were.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.Timeout;

/**
 * Reads ahead in a buffered reader without consuming its bytes: once this source is done, the
 * reader still starts where it was.
 */
public final class PeekSource implements ByteInput {
    private final BufferedSource peek;

    public PeekSource(BufferedByteInput upstream) {
        // peek is taken once, so all reads share one look-ahead position starting where upstream
        // stood at construction.
        this.peek = upstream.source.peek();
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return peek.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return peek.timeout();
    }

    @Override
    public void close() throws IOException {
        peek.close();
    }
}
