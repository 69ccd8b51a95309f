/*
 * Holds the two stores that make up the memory cache. Nothing here moves entries between them.
 */
package unnamed;

/**
 * The memory cache: the strong cache, then the weak one.
 */
public final class StrongWeakMemoryCache {
    public final MemoryCacheStore strongCache;
    public final MemoryCacheStore weakCache;

    public StrongWeakMemoryCache(MemoryCacheStore strongCache, MemoryCacheStore weakCache) {
        this.strongCache = strongCache;
        this.weakCache = weakCache;
    }
}
