/*
 * Interface for pulling bytes into a SegmentBuffer; close and timeout complete the contract.
 */
package unnamed;

import java.io.IOException;

/**
 * A stream of bytes read into a SegmentBuffer; read returns the count read or -1 at the end.
 */
public interface ByteSource {
    long read(SegmentBuffer sink, long byteCount) throws IOException;

    void close() throws IOException;

    Timeout timeout();
}
