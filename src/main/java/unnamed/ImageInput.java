/*
 * Pairs an image file with optional metadata; getSize returns that metadata unchanged, possibly
 * null.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import okio.Okio;

/**
 * An image's bytes as a file, with optional metadata about where they came from (a DensitySize
 * for a resource of known density).
 */
public class ImageInput {
    public final File file;
    public final BaseFunction metadata;

    public ImageInput(File file, BaseFunction metadata) {
        this.file = file;
        this.metadata = metadata;
    }

    /** A new reader over the file's bytes; the caller closes it. */
    public ByteInput openSource() throws IOException {
        // Each call opens a new buffered reader that starts at byte 0; a missing file throws
        // FileNotFoundException from Okio.
        return new BufferedByteInput(Okio.source(file));
    }

    public BaseFunction getSize() {
        return metadata;
    }
}
