/*
 * Adds to okio Source a default inputStream that puts a new okio buffer over this source on every
 * call.
 */
package unnamed;

import java.io.InputStream;

import okio.Okio;
import okio.Source;

/**
 * A source of bytes (okio's Source) that can also be read as an InputStream.
 */
public interface ByteInput extends Source {

    /**
     * The remaining bytes as a stream; closing the stream closes this source.
     */
    default InputStream inputStream() {
        return Okio.buffer(this).inputStream();
    }
}
