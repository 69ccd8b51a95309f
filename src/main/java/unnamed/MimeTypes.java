/*
 * Constant set of image MIME types, unmodifiable and iterated in the listed order because it wraps
 * a LinkedHashSet.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Image MIME types.
 */
public final class MimeTypes {
    /** The types that may carry an EXIF orientation. */
    public static final Set SUPPORTED_TYPES = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(
            "image/jpeg", "image/webp", "image/heic", "image/heif")));

    /**
     * Constants only; no instances.
     */
    private MimeTypes() {
    }
}
