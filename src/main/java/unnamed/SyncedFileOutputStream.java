/*
 * Forwards every write and flush directly to a FileOutputStream opened on the file. On the first
 * close it flushes, forces the data to the device with a descriptor sync, then closes the stream.
 * A sync failure is only logged, so close still goes on to close the stream.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** A file output stream that syncs the file to disk before closing, so a closed write is durable. */
public final class SyncedFileOutputStream extends OutputStream {
    public final FileOutputStream fileOutputStream;
    public boolean closed;

    public SyncedFileOutputStream(File file) throws FileNotFoundException {
        this.fileOutputStream = new FileOutputStream(file);
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        // Set before any step so a repeated close returns at once.
        closed = true;
        flush();
        try {
            fileOutputStream.getFD().sync();
        } catch (IOException e) {
            Utils.logWarning("AtomicFile", "Failed to sync file descriptor:" + e);
        }
        fileOutputStream.close();
    }

    @Override
    public void flush() throws IOException {
        fileOutputStream.flush();
    }

    @Override
    public void write(int b) throws IOException {
        fileOutputStream.write(b);
    }

    @Override
    public void write(byte[] b) throws IOException {
        fileOutputStream.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        fileOutputStream.write(b, off, len);
    }
}
