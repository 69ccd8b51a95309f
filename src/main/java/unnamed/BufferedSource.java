/*
 * Declares buffer access, an exhaustion test, skip, close and timeout only; it has no read methods
 * of its own.
 */
package unnamed;

import java.io.IOException;

/**
 * A source with a buffer of its own: exhausted and skip fill the buffer from the source as needed.
 */
public interface BufferedSource {
    boolean exhausted();

    SegmentBuffer getBuffer();

    void skip(long byteCount);

    void close() throws IOException;

    Timeout timeout();
}
