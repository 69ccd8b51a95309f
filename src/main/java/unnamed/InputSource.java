package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

/**
 * Input whose bytes can be looked at before they are read.
 */
public interface InputSource {
    /**
     * Peeks exactly length bytes past the current peek position and advances it. End of input is
     * handled as in DataInputSource.readFully.
     */
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws EOFException, InterruptedIOException, UnsupportedEncodingException,
            InputReadException;
}
