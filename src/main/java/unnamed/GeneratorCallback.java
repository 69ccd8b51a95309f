/*
 * Receives a fetch's outcome: the data with its key on success, or the error on failure, together
 * with the fetcher and the data source.
 */
package unnamed;

/**
 * Told what a fetch generator's fetch gave: the source key, the data or the error, the fetcher and
 * the data source (3 = the data disk cache).
 */
public interface GeneratorCallback {
    void onFetchReady(CacheKey sourceKey, Object data, DataFetcher fetcher, int dataSource, CacheKey attemptedKey);

    void onFetchFailed(CacheKey attemptedKey, Exception e, DataFetcher fetcher, int dataSource);
}
