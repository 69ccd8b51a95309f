/*
 * Carries the constructor arguments of one of three modules in a single type, and kind tells which
 * fields are filled. Fields that the chosen kind does not use are always null, so readers must
 * check kind before casting first or second.
 */
package unnamed;

/**
 * Merged module type. The application module (kind 0) carries the lazy core config, the optional
 * lazy data source and the executor; kind 1 pairs the text style provider with the resource cache;
 * kind 2 pairs the analytics collector with the value wrapper.
 */
public final class DivModule {
    public final int kind;
    public final Object coreConfigProvider;
    public final Object dataSourceProvider;
    public final Object executorService;
    public final Object first;
    public final Object second;

    /**
     * Kind 0: first and second stay null, and dataSourceProvider may be null, as DivKitProvider
     * passes it.
     */
    public DivModule(LazyValue coreConfigProvider, LazyValue dataSourceProvider, java.util.concurrent.ExecutorService executorService) {
        this.kind = 0;
        this.coreConfigProvider = coreConfigProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.executorService = executorService;
        this.first = null;
        this.second = null;
    }

    public DivModule(TextStyleProvider textStyleProvider, ResourceCache resourceCache) {
        this(1, textStyleProvider, resourceCache);
    }

    public DivModule(AnalyticsCollector analyticsCollector, ValueWrapper valueWrapper) {
        this(2, analyticsCollector, valueWrapper);
    }

    /**
     * Shared by kinds 1 and 2; the three application fields stay null.
     */
    private DivModule(int kind, Object first, Object second) {
        this.kind = kind;
        this.coreConfigProvider = null;
        this.dataSourceProvider = null;
        this.executorService = null;
        this.first = first;
        this.second = second;
    }
}
