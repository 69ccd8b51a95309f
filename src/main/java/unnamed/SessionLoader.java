/*
 * Keeps what loading a scope's stored cards and templates needs: scoped context, template keys,
 * logger, parsing histogram and callback, all fixed at construction.
 */
package unnamed;

/**
 * Loads stored cards and templates of a storage scope, reporting through the logger.
 */
public class SessionLoader {
    public final ScopedContext scopedContext;
    public final TemplateKeys keys;
    public final LoadLogger logger;
    public final LazyValue parsingHistogram;
    public final LoadCallback callback;

    /**
     * Takes the same collaborator kinds as SessionController, in a different parameter order.
     */
    public SessionLoader(ScopedContext scopedContext, TemplateKeys keys, LoadLogger logger, LazyValue parsingHistogram, LoadCallback callback) {
        this.scopedContext = scopedContext;
        this.keys = keys;
        this.logger = logger;
        this.parsingHistogram = parsingHistogram;
        this.callback = callback;
    }
}
