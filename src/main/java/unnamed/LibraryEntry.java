/*
 * Holds an open ZipFile and one of its entries, both set by callers after construction.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A native library found inside an APK: the open zip and its entry. Closing closes the zip.
 */
public class LibraryEntry implements Closeable {
    public final char marker;
    public final int attempts;
    public ZipFile zipFile;
    public ZipEntry zipEntry;

    public LibraryEntry(char marker, int attempts) {
        this.marker = marker;
        this.attempts = attempts;
    }

    @Override
    public void close() throws IOException {
        // Before a zip is assigned, close does nothing.
        if (this.zipFile != null) {
            this.zipFile.close();
        }
    }
}
