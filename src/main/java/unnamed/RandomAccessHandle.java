/*
 * Wraps an okio FileHandle so callers can read the file's size and open sources at any offset, and
 * can close the handle through Closeable.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.FileHandle;
import okio.Source;

/**
 * An open file read at any offset (okio's FileHandle).
 */
public final class RandomAccessHandle implements Closeable {
    /**
     * The only state; every method forwards to it.
     */
    private final FileHandle handle;

    public RandomAccessHandle(FileHandle handle) {
        this.handle = handle;
    }

    /** The file's size in bytes. */
    public long size() throws IOException {
        return handle.size();
    }

    /** A source of the file's bytes from offset on; several may be open at once. */
    public Source source(long offset) throws IOException {
        return handle.source(offset);
    }

    @Override
    public void close() throws IOException {
        handle.close();
    }
}
