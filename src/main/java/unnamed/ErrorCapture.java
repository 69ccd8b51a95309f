/*
 * Wraps a byte source. A failed read is rethrown and also kept in error, so it can still be found
 * after a reader hides the exception.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;

/**
 * Remembers the last read failure of its source, for readers (such as BitmapFactory) that swallow
 * it. The failure is still thrown to the reader.
 */
public final class ErrorCapture extends ForwardingSource implements ByteInput {
    public Exception error;

    public ErrorCapture(ByteInput delegate) {
        super(delegate);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (Exception e) {
            // Only the latest failure is kept: a later one overwrites it, and a successful read
            // does not clear it.
            this.error = e;
            throw e;
        }
    }
}
