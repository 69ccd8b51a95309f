/*
 * Size-weighted LRU of CacheEntry values that hands each removed entry's bitmap, extras and size
 * to the WeakMemoryCache held in owner.first.
 */
package unnamed;

/**
 * The strong memory cache's LRU of CacheEntry values, sized in bytes. An evicted bitmap moves to
 * the owner's weak cache.
 */
public final class MemoryLruCache extends LruCacheBase {
    public final TypedHolder owner;

    public MemoryLruCache(int maxSize, TypedHolder owner) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        return ((CacheEntry) value).size;
    }

    @Override
    protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        // Runs on every removal: evicted and newValue are not read, so a replaced or explicitly
        // removed entry also lands in the weak cache.
        CacheEntry entry = (CacheEntry) oldValue;
        ((WeakMemoryCache) owner.first).put((coil.memory.MemoryCache.Key) key, entry.bitmap, entry.extras, entry.size);
    }
}
