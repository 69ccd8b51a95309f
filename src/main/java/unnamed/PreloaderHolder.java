/*
 * Holds one app-wide video preloader, created lazily from a static application context on its
 * first read.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Holds the app-wide video preloader, built on first use in the application context that the
 * first ExecutorHolder kept; its players and preloads read through the video disk cache that the
 * video storage helper builds.
 */
public final class PreloaderHolder {
    public static final PreloaderHolder INSTANCE = new PreloaderHolder();
    /**
     * Must be set before videoPreloader is first read, because the lazy builder reads it only at
     * that point.
     */
    public static Context appContext;
    /**
     * The builder takes the video cache from the storage helper's lazy fourth value, wraps it in a
     * data source factory, and gives the preloader a main-thread scope.
     */
    public static final LazyValue videoPreloader = new LazyValue(
            () -> new VideoPreloader(new VideoDataSourceFactory((VideoCache) ((LazyInstance) new DivStorageHelper(null, new PlayerContext(null), appContext).fourth).getValue()),
                    CoroutineScopeKt.MainScope(), appContext));

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private PreloaderHolder() {
    }
}
