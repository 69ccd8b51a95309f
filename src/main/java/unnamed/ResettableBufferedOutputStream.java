/*
 * Buffers writes to an underlying stream and, once closed, can be pointed at a new stream so the
 * same buffer is reused.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

public final class ResettableBufferedOutputStream extends BufferedOutputStream {
    public boolean closed;

    public ResettableBufferedOutputStream(OutputStream outputStream) {
        super(outputStream);
    }

    public ResettableBufferedOutputStream(OutputStream outputStream, int i) {
        super(outputStream, i);
    }

    /**
     * Requires the stream to have been closed first; it discards the buffered count, swaps in the
     * new target and reopens.
     */
    public final void reset(OutputStream outputStream) {
        StateChecks.checkState(this.closed);
        this.out = outputStream;
        this.count = 0;
        this.closed = false;
    }

    @Override // java.io.FilterOutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        Throwable th;
        this.closed = true;
        try {
            flush();
            th = null;
        } catch (Throwable th2) {
            th = th2;
        }
        try {
            this.out.close();
        } catch (Throwable th3) {
            if (th == null) {
                th = th3;
            }
        }
        if (th != null) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
