/*
 * Holds the collaborators of one storage session: scoped context, loader, logger, callback,
 * parsing histogram and cache. Each is stored as given and stays fixed for the controller's life.
 * The cache and loader arrive separately, so this loader need not be the cache's own.
 */
package unnamed;

/**
 * Drives a storage session: loading, logging and the template cache share one scoped context.
 */
public class SessionController {
    public final ScopedContext scopedContext;
    public final SessionLoader loader;
    public final LoadLogger logger;
    public final LoadCallback callback;
    public final LazyValue parsingHistogram;
    public final SessionCache cache;

    public SessionController(ScopedContext scopedContext, SessionLoader loader, LoadLogger logger, LoadCallback callback, LazyValue parsingHistogram, SessionCache cache) {
        this.scopedContext = scopedContext;
        this.loader = loader;
        this.logger = logger;
        this.callback = callback;
        this.parsingHistogram = parsingHistogram;
        this.cache = cache;
    }
}
