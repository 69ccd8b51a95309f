package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Holds the app-wide video preloader, built on first use in the application context that the
 * first ExecutorHolder kept.
 */
public final class PreloaderHolder {
    public static final PreloaderHolder INSTANCE = new PreloaderHolder();
    public static Context appContext;
    public static final LazyValue videoPreloader = new LazyValue(
            () -> new VideoPreloader(new f71((VideoCache) null), CoroutineScopeKt.MainScope(), appContext));

    private PreloaderHolder() {
    }
}
