/*
 * An InputStream wrapper that forwards reads, skips and close to the delegate. It reports a fixed
 * available count until a read reaches the end.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A stream for the EXIF reader. available() reports a large count until the end is reached,
 * because the reader otherwise treats a stream that has nothing buffered as empty.
 */
public final class ExifSource extends InputStream {
    private final InputStream delegate;
    /**
     * 1 << 30 is 1073741824 bytes, reported as available until the end of the stream.
     */
    private int availableBytes = 1 << 30;

    public ExifSource(InputStream delegate) {
        this.delegate = delegate;
    }

    @Override
    public int read() throws IOException {
        return interceptBytesRead(delegate.read());
    }

    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException {
        return interceptBytesRead(delegate.read(bytes, offset, length));
    }

    @Override
    public long skip(long n) throws IOException {
        return delegate.skip(n);
    }

    @Override
    public int available() {
        return availableBytes;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    /**
     * Both read methods pass their result through here. The first -1 sets available to 0 for good;
     * skip does not change it, even past the end.
     */
    private int interceptBytesRead(int bytesRead) {
        if (bytesRead == -1) {
            availableBytes = 0;
        }
        return bytesRead;
    }
}
