/*
 * Bundles the values that one decode needs. All of them are final and are set once by the
 * constructor.
 */
package unnamed;

/**
 * What a load decodes and where from: the request's signature and size, its options and priority,
 * the disk cache and the engine's registry.
 */
public final class DecodeContext {
    public final ImageContext imageContext;
    public final DiskCacheProvider diskCacheProvider;
    public final CacheKey signature;
    public final int width;
    public final int height;
    public final Object decodeOptions;
    public final int priority;

    public DecodeContext(ImageContext imageContext, DiskCacheProvider diskCacheProvider, CacheKey signature, int width, int height, Object decodeOptions, int priority) {
        this.imageContext = imageContext;
        this.diskCacheProvider = diskCacheProvider;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.decodeOptions = decodeOptions;
        this.priority = priority;
    }

    /**
     * Asks imageContext's registry on every call, so nothing is cached here. The answer for a data
     * class is whatever the registry returns at that moment.
     */
    public final Class getLoadPath(Class dataClass) {
        return this.imageContext.getRegistry().getLoadPath(dataClass);
    }
}
