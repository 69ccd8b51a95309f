/*
 * Adapts a buffered reader to InputStream by forwarding every call to one stream taken from it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream over a buffered reader (the int tells the stream kind; 1 reads the reader's bytes
 * as they are).
 */
public final class SourceInputStream extends InputStream {
    public final int kind;
    private final InputStream delegate;

    public SourceInputStream(BufferedByteInput source, int kind) {
        this.kind = kind;
        // The stream is fetched once here, and every later call goes to that same stream.
        this.delegate = source.inputStream();
    }

    @Override
    public int read() throws IOException {
        return delegate.read();
    }

    /**
     * InputStream's default skip reads through this method, so skipping also goes to the delegate.
     */
    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException {
        return delegate.read(bytes, offset, length);
    }

    @Override
    public int available() throws IOException {
        return delegate.available();
    }

    @Override
    public void close() throws IOException {
        // Closing this stream also closes the source's stream.
        delegate.close();
    }
}
