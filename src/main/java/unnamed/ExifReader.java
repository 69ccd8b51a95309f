/*
 * Wraps an ExifInterface built over an ExifSource stream and exposes only its orientation tag.
 */
package unnamed;

import android.media.ExifInterface;
import android.os.Build;

import java.io.IOException;

/**
 * Reads the EXIF orientation tag (1 to 8) of an image stream through the framework's
 * ExifInterface.
 */
public final class ExifReader {
    /** ExifInterface reads streams from API 24 on. */
    public static final boolean SUPPORTED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;

    private final ExifInterface exif;

    public ExifReader(ExifSource source) throws IOException {
        // Parsing happens here, so an unreadable stream throws IOException before readOrientation
        // can be called.
        this.exif = new ExifInterface(source);
    }

    /** The orientation tag, or 1 (normal) when the image has none. */
    public int readOrientation() {
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
    }
}
