package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

/**
 * Input an extractor reads and peeks from.
 */
public interface ExtractorInput extends DataInputSource, InputSource {
    /** Reads up to length bytes; returns -1 at the end of input. */
    int read(byte[] target, int offset, int length)
            throws EOFException, InterruptedIOException, UnsupportedEncodingException,
            InputReadException;
}
