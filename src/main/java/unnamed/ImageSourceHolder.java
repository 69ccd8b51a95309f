/*
 * Wraps one file reference, fixed at construction, naming where image bytes are read from.
 */
package unnamed;

import java.io.File;

/**
 * Holds the file an image is read from.
 */
public final class ImageSourceHolder {
    public final File file;

    public ImageSourceHolder(File file) {
        this.file = file;
    }
}
