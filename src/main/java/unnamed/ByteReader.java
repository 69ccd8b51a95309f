/*
 * Extends BufferedByteInput with a lookahead test; rangeEquals fills the buffer as needed but
 * consumes nothing, so the same bytes can still be read or skipped.
 */
package unnamed;

import java.io.IOException;

import okio.ByteString;
import okio.Source;

/**
 * A buffered reader that can test its coming bytes without consuming them.
 */
public class ByteReader extends BufferedByteInput {
    public ByteReader(Source source) {
        super(source);
    }

    /** True when the bytes at offset (from the current position) equal prefix. */
    public boolean startsWith(long offset, ByteString prefix) throws IOException {
        return source.rangeEquals(offset, prefix);
    }
}
