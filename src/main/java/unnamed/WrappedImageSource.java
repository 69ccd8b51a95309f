/*
 * Serves a ByteReader as an image source that can also supply a file. Every method is
 * synchronized, and any call after close throws IllegalStateException. The first file() call
 * copies what is left of the reader into a temp file in the directory that cacheDirectory.invoke()
 * returns, and caches that file. close closes the reader and deletes the file.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

/**
 * An image source over a reader. Asked for a file, it writes the remaining bytes to a temporary
 * file in the directory that cacheDirectory gives, and deletes it when closed.
 */
public final class WrappedImageSource extends ImageSource {
    public final ByteReader reader;
    public final Producer cacheDirectory;
    public final Object metadata;
    private File file;
    private boolean closed;

    public WrappedImageSource(ByteReader reader, Producer cacheDirectory, Object metadata) {
        this.reader = reader;
        this.cacheDirectory = cacheDirectory;
        this.metadata = metadata;
    }

    @Override
    public synchronized ByteReader reader() {
        checkOpen();
        return reader;
    }

    @Override
    public synchronized File file() throws IOException {
        checkOpen();
        // Only the first call copies, because writeAll drains the source; later calls return the
        // cached file.
        if (file == null) {
            File temp = File.createTempFile("tmp", null, (File) cacheDirectory.invoke());
            try (BufferedSink sink = Okio.buffer(Okio.sink(temp))) {
                sink.writeAll(reader.source);
            }
            // The field is set only after the copy succeeds, so a failed copy leaves it null and
            // the next call starts again.
            file = temp;
        }
        return file;
    }

    @Override
    public synchronized void close() throws IOException {
        closed = true;
        reader.close();
        if (file != null) {
            file.delete();
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("closed");
        }
    }
}
