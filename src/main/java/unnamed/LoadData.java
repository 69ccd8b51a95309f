/*
 * Pairs the cache key that names a model's data with the fetcher used to read that data.
 */
package unnamed;

/**
 * The key of a model's data and the fetcher that reads it.
 */
public final class LoadData {
    public final CacheKey sourceKey;
    public final DataFetcher fetcher;

    public LoadData(CacheKey sourceKey, DataFetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
