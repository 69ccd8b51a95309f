/*
 * Immutable set of five options fixed at construction. Nothing here checks their ranges, so a
 * maxParallelDecodes of zero or a policy outside 1 to 3 is stored as given.
 */
package unnamed;

/**
 * The Coil loader's options: whether file keys hold the last-modified time, whether network
 * state is watched, whether HTTP cache headers are respected, how many decodes run in parallel at
 * most, and the EXIF orientation policy (1 ignore, 2 only for some MIME types, 3 always).
 */
public final class CoilLoaderOptions {
    public final boolean addLastModifiedToFileCacheKey;
    public final boolean networkObserverEnabled;
    public final boolean respectCacheHeaders;
    /**
     * Stored as given; any limit on parallel decodes is applied by whatever reads this value.
     */
    public final int maxParallelDecodes;
    public final int exifOrientationPolicy;

    public CoilLoaderOptions(boolean addLastModifiedToFileCacheKey, boolean networkObserverEnabled,
            boolean respectCacheHeaders, int maxParallelDecodes, int exifOrientationPolicy) {
        this.addLastModifiedToFileCacheKey = addLastModifiedToFileCacheKey;
        this.networkObserverEnabled = networkObserverEnabled;
        this.respectCacheHeaders = respectCacheHeaders;
        this.maxParallelDecodes = maxParallelDecodes;
        this.exifOrientationPolicy = exifOrientationPolicy;
    }
}
