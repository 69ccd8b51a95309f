/*
 * Answers platform memory callbacks for an ImageLoaderImpl by trimming the strong part of its
 * memory cache. A low-memory call is treated as the most severe trim, and configuration changes do
 * nothing. The network flag is only stored.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

/**
 * The Coil loader's system callbacks: memory pressure trims its memory cache.
 */
public final class ImageLoaderSystemCallbacks implements ComponentCallbacks2 {
    public final ImageLoaderImpl loader;
    /** Whether network state is to be watched. */
    public final boolean networkObserverEnabled;

    public ImageLoaderSystemCallbacks(ImageLoaderImpl loader, Context context,
            boolean networkObserverEnabled) {
        this.loader = loader;
        this.networkObserverEnabled = networkObserverEnabled;
    }

    @Override
    public void onTrimMemory(int level) {
        // The reference holds null when the loader has no memory cache, and then nothing is
        // trimmed; a non-null value must be a StrongWeakMemoryCache.
        StrongWeakMemoryCache cache = (StrongWeakMemoryCache) loader.getMemoryCacheRef().getValue();
        if (cache != null) {
            // Only the strong cache receives the level; the weak part is not touched here.
            cache.strongCache.trimMemory(level);
        }
    }

    @Override
    public void onLowMemory() {
        // TRIM_MEMORY_COMPLETE is the most severe level ComponentCallbacks2 defines.
        onTrimMemory(TRIM_MEMORY_COMPLETE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }
}
