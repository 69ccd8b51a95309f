/*
 * Wraps one ResourceFetcher, fixed at construction, as the cache these counts describe.
 */
package unnamed;

/**
 * Hit and miss counts of an image loader's memory cache.
 */
public final class CacheStats {
    public final ResourceFetcher cache;

    public CacheStats(ResourceFetcher cache) {
        this.cache = cache;
    }
}
