package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * An image's bytes for a decoder: as a reader, or as a file (the platform decoder reads files).
 */
public abstract class ImageSource implements Closeable {
    /** The reader over the bytes; it stays owned by this source. */
    public abstract ByteReader reader() throws IOException;

    /** A file holding the bytes. */
    public abstract File file() throws IOException;
}
