/*
 * Gathers the ten collaborators that tab binding needs into final fields. The constructor assigns
 * them once, in parameter order, without null checks; the class holds no logic beyond storing
 * them.
 */
package unnamed;

import android.content.Context;

/**
 * Binds tab divs: the titles, the pager of the tab contents and their visibility tracking.
 */
public final class DetailBinder {
    /**
     * A plain new Object with no fields or methods of its own.
     */
    public static final Object Companion = new Object();

    public final Environment environment;
    public final ContextProvider contextProvider;
    public final LayoutHelper layoutHelper;
    public final ResolverAdapter resolver;
    public final AnalyticsCollector collector;
    public final DataHolder dataHolder;
    public final ImageLoader imageLoader;
    public final VisibilityTracker tracker;
    public final PoolFactory poolFactory;
    public final Context context;

    /**
     * Each argument maps one to one onto the field of the same name, with the Context last.
     */
    public DetailBinder(Environment environment, ContextProvider contextProvider, LayoutHelper layoutHelper, ResolverAdapter resolver, AnalyticsCollector collector,
            DataHolder dataHolder, ImageLoader imageLoader, VisibilityTracker tracker, PoolFactory poolFactory, Context context) {
        this.environment = environment;
        this.contextProvider = contextProvider;
        this.layoutHelper = layoutHelper;
        this.resolver = resolver;
        this.collector = collector;
        this.dataHolder = dataHolder;
        this.imageLoader = imageLoader;
        this.tracker = tracker;
        this.poolFactory = poolFactory;
        this.context = context;
    }
}
