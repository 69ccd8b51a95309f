/*
 * Wraps any okio Source in one BufferedSource and reads little-endian numbers, text and skips from
 * it. The read, timeout, inputStream and close methods of ByteInput all delegate to that same
 * buffer, so reads through any of them share one position.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;
import okio.Timeout;

/**
 * A buffered reader over a source. Its number reads are little-endian, the byte order of ZIP
 * records.
 */
public class BufferedByteInput implements ByteInput {
    public final BufferedSource source;

    public BufferedByteInput(Source source) {
        this.source = Okio.buffer(source);
    }

    /** Reads a 4-byte little-endian int. */
    public int readInt() throws IOException {
        // Example: bytes 01 00 00 00 read as 1, and 00 01 00 00 as 256; okio throws EOFException
        // when fewer than four bytes remain.
        return source.readIntLe();
    }

    /** Reads a 2-byte little-endian short. */
    public short readShort() throws IOException {
        return source.readShortLe();
    }

    /** Reads an 8-byte little-endian long. */
    public long readLong() throws IOException {
        return source.readLongLe();
    }

    /** Reads byteCount bytes as UTF-8 text. */
    public String readUtf8(long byteCount) throws IOException {
        return source.readUtf8(byteCount);
    }

    /** Discards byteCount bytes; throws EOFException when fewer remain. */
    public void skip(long byteCount) throws IOException {
        source.skip(byteCount);
    }

    /** Reads and drops byteCount bytes, such as a comment that is not kept. */
    public void consume(int byteCount) throws IOException {
        source.skip(byteCount);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // Takes bytes from the buffer first, then from the wrapped source; returns -1 once both
        // are exhausted.
        return source.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @Override
    public InputStream inputStream() {
        // Overrides the default so a stream reads straight from the existing buffer instead of
        // through a second buffered wrapper.
        return source.inputStream();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
