/*
 * Lets a reader pull bytes in order: open, then read, then close. When open reports -1, only read
 * returning -1 marks the end of the data. Every call but getUri and getResponseHeaders may throw
 * SourceException, and read and open may also fail with interruption or encoding errors.
 */
package unnamed;

import android.net.Uri;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A source of bytes that is opened on a spec, read, then closed.
 */
public interface StreamingSource {
    /** Returns the number of bytes that can be read, or -1 if unknown. */
    long open(SourceSpec dataSpec) throws SourceException, InterruptedIOException,
            UnsupportedEncodingException;

    /** Returns the number of bytes read, or -1 at the end. */
    int read(byte[] buffer, int offset, int readLength) throws SourceException,
            InterruptedIOException, EOFException, UnsupportedEncodingException;

    Uri getUri();

    Map getResponseHeaders();

    void close() throws SourceException;

    void addTransferListener(TransferObserver transferListener);
}
