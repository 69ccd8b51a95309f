package unnamed;

import java.io.IOException;

/**
 * A stream of bytes read into a Buffer2; read returns the count read or -1 at the end.
 */
public interface ByteSource {
    long read(Buffer2 sink, long byteCount) throws IOException;

    void close() throws IOException;

    Timeout timeout();
}
