/*
 * Wraps a MemoryEntries built with the given maximum; ImageEngine passes a byte count derived from
 * the heap.
 */
package unnamed;

/**
 * The memory cache of the image engine.
 */
public final class ImageMemoryCache {
    public final MemoryEntries entries;

    public ImageMemoryCache(int maxSize) {
        this.entries = new MemoryEntries(maxSize);
    }
}
