package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

/**
 * The Coil loader's system callbacks: memory pressure trims its memory cache.
 */
public final class q04 implements ComponentCallbacks2 {
    public final ImageLoaderImpl loader;
    /** Whether network state is to be watched. */
    public final boolean b;

    public q04(ImageLoaderImpl loader, Context context, boolean b) {
        this.loader = loader;
        this.b = b;
    }

    @Override
    public void onTrimMemory(int level) {
        t83 cache = (t83) loader.getMemoryCacheRef().getValue();
        if (cache != null) {
            cache.a.trimMemory(level);
        }
    }

    @Override
    public void onLowMemory() {
        onTrimMemory(TRIM_MEMORY_COMPLETE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }
}
