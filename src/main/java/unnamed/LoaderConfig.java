/*
 * An immutable bundle of the collaborators an image loader dispatches work through. The context
 * and executor run the work, the handler takes the results, the downloader and cache supply the
 * data, and stats records the outcomes.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/**
 * What an image loader dispatches with: its thread pool, result handler, downloader, memory cache
 * and stats.
 */
public final class LoaderConfig {
    public final Context context;
    public final ExecutorService executor;
    public final ImageCallback handler;
    public final ContentBridge downloader;
    public final ResourceFetcher cache;
    public final CacheStats stats;

    public LoaderConfig(Context context, ExecutorService executor, ImageCallback handler, ContentBridge downloader, ResourceFetcher cache, CacheStats stats) {
        this.context = context;
        this.executor = executor;
        this.handler = handler;
        this.downloader = downloader;
        this.cache = cache;
        this.stats = stats;
    }
}
