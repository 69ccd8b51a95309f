/*
 * LRU map of cached bitmaps keyed by string, where each entry weighs its CachedBitmap.size, so
 * maxSize bounds the summed sizes, not the entry count.
 */
package unnamed;

import android.util.LruCache;

/**
 * Bitmaps in memory by key, the least recently used dropped past maxSize bytes.
 */
public final class MemoryEntries extends LruCache<String, CachedBitmap> {
    public MemoryEntries(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, CachedBitmap value) {
        return value.size;
    }
}
