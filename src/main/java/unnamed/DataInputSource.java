package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

/**
 * Input that is read in full blocks.
 */
public interface DataInputSource {
    /**
     * Reads exactly length bytes. Returns false if allowEndOfInput is set and the input ended
     * before the first byte; an end part way through throws EOFException.
     */
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws EOFException, InterruptedIOException, UnsupportedEncodingException,
            InputReadException;
}
