package unnamed;

/**
 * Loads animation files by URL: a byte cache in front of a fetcher. Lookups synchronize on this
 * object.
 */
public final class RiveFetcher {
    public final Object cache;
    public final Object source;

    public RiveFetcher(ByteCache cache, ResourceFetcher source) {
        this.cache = cache;
        this.source = source;
    }

    public synchronized void storeInCache(String url, byte[] bytes) {
        ((ByteCache) this.cache).put(url, bytes);
    }
}
