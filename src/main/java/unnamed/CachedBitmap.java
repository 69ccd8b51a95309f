/*
 * Immutable record whose size is computed once at construction, so a later change to the bitmap's
 * allocation does not change its weight.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * A loaded bitmap with where it came from: source 1 memory, 2 disk, 3 network. size is its byte
 * count, the weight it has in a memory cache.
 */
public final class CachedBitmap {
    public final Bitmap bitmap;
    public final Uri uri;
    public final int source;
    public final int size;

    public CachedBitmap(Bitmap bitmap, Uri uri, int source) {
        this.bitmap = bitmap;
        this.uri = uri;
        this.source = source;
        // getAllocationByteCount counts the whole allocation, which can exceed the bytes the
        // pixels use when the bitmap reuses a larger buffer.
        this.size = bitmap.getAllocationByteCount();
    }
}
