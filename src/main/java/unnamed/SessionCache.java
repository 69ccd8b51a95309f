/*
 * Template cache node that keeps a parent, a loader and template keys, and starts with an empty
 * concurrent template map.
 */
package unnamed;

/**
 * Keeps loaded templates in memory, over an optional parent cache, filled through the loader.
 */
public class SessionCache {
    public final SessionCache parent;
    public final SessionLoader loader;
    public final TemplateKeys keys;
    /**
     * ConcurrentHashMap, so it can be shared across threads but accepts no null keys or values.
     */
    public final java.util.Map templates = new java.util.concurrent.ConcurrentHashMap();

    public SessionCache(SessionCache parent, SessionLoader loader, TemplateKeys keys) {
        this.parent = parent;
        this.loader = loader;
        this.keys = keys;
    }
}
