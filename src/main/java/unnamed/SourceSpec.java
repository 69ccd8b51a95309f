/*
 * An immutable description of a data region. subrange derives a smaller region without changing
 * this one.
 */
package unnamed;

import android.net.Uri;

/**
 * Describes a region of data to open: uri, byte position, length (-1 if unknown), cache key and
 * flags.
 */
public final class SourceSpec {
    public final Uri uri;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;

    public SourceSpec(Uri uri, long position, long length, String key, int flags) {
        this.uri = uri;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }

    /** A spec for length bytes from offset within this region. */
    public SourceSpec subrange(long offset, long length) {
        // The same start and length return this instance instead of a copy.
        if (offset == 0L && this.length == length) {
            return this;
        }
        // Example: with position 100, subrange(20, 50) gives position 120 and length 50. The uri,
        // key and flags carry over.
        return new SourceSpec(uri, position + offset, length, key, flags);
    }
}
