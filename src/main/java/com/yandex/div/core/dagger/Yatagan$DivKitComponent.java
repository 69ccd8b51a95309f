/*
 * Builds and caches the object graph for rendering in three levels. The top level holds a context
 * and a module and keeps application-wide singletons in volatile fields. Each field starts as its
 * own UninitializedLock marker and is replaced once, under double-checked locking on that marker.
 * div2Component() creates a child that caches configuration-level objects in plain fields after a
 * null check. Each child's viewComponent() creates a per-view grandchild that caches view-level
 * objects and reaches up for shared ones. Index-based ProviderImpl and CachingProviderImpl classes
 * hand out values only when get() is called, so an object built early can hold a route to one
 * built later, such as the component state. Callers go builder(), context(), module(), build(),
 * then div2Component() with its setters and build(), then viewComponent() and divView() per view.
 */
package com.yandex.div.core.dagger;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.renderscript.RenderScript;
import android.view.ContextThemeWrapper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import unnamed.AccessHolder;
import unnamed.ActionHandler;
import unnamed.AnalyticsCollector;
import unnamed.BatchedUpdater;
import unnamed.BeaconSender;
import unnamed.BinderRegistry;
import unnamed.ClientContext;
import unnamed.ComponentBinder;
import unnamed.ComponentConfig;
import unnamed.ComponentState;
import unnamed.CompositeBinder;
import unnamed.ConfigFactory;
import unnamed.ConfigHolder;
import unnamed.ContainerBinder;
import unnamed.ContentBridge;
import unnamed.ContextProvider;
import unnamed.CoreConfig;
import unnamed.CoreDependencies;
import unnamed.DataHolder;
import unnamed.DataSource;
import unnamed.DetailBinder;
import unnamed.Dispatcher;
import unnamed.DivConfig;
import unnamed.DivDiagnostics;
import unnamed.DivModule;
import unnamed.DivValidator;
import unnamed.DivStorageHelper;
import unnamed.DivViewFacade;
import unnamed.Environment;
import unnamed.EnvironmentCallback;
import unnamed.ErrorCollector;
import unnamed.ErrorHandler;
import unnamed.ExpressionCache;
import unnamed.ExtensionHandler;
import unnamed.HistogramSink;
import unnamed.ImageLoader;
import unnamed.ImageLoaderAdapter;
import unnamed.InstanceProvider;
import unnamed.JsonRepository;
import unnamed.LayoutHelper;
import unnamed.LazyMetricLogger;
import unnamed.LazyValue;
import unnamed.LoaderBinder;
import unnamed.MediaHelper;
import unnamed.MethodRef;
import unnamed.MetricLogger;
import unnamed.MetricsConfig;
import unnamed.MetricsSink;
import unnamed.NamedVectorMap;
import unnamed.NoopMetrics;
import unnamed.PoolConstants;
import unnamed.PoolFactory;
import unnamed.PoolOptions;
import unnamed.PoolSwitch;
import unnamed.PoolingSettings;
import unnamed.ProviderCache;
import unnamed.ProviderState;
import unnamed.RecordCache;
import unnamed.RemoteClient;
import unnamed.RenderScriptHelper;
import unnamed.ResolvedDependencies;
import unnamed.ResolverAdapter;
import unnamed.ResourceCache;
import unnamed.ResourceLoader;
import unnamed.ResourceSettings;
import unnamed.ScaledBinder;
import unnamed.ScopeStore;
import unnamed.ScriptCache;
import unnamed.SendBeaconManager;
import unnamed.Session;
import unnamed.SetEntry;
import unnamed.SocketFactory;
import unnamed.SpanProvider;
import unnamed.SpanSource;
import unnamed.StateBinder;
import unnamed.StateHandler;
import unnamed.StorageListener;
import unnamed.SupplierAdapter;
import unnamed.TaggedHolder;
import unnamed.TextFieldBinder;
import unnamed.TextStyleProvider;
import unnamed.ThemeConfig;
import unnamed.ThemeWrapper;
import unnamed.ValueHolder;
import unnamed.ValueProvider;
import unnamed.ValueResolver;
import unnamed.ValueWrapper;
import unnamed.ViewGroupHost;
import unnamed.ViewHolderHost;
import unnamed.ViewIdProvider;
import unnamed.ViewLoader;
import unnamed.ViewLoaderFactory;
import unnamed.ViewDismisser;
import unnamed.ViewManager;
import unnamed.ViewProvider;
import unnamed.ViewRegistry;
import unnamed.ViewStateCache;
import unnamed.ViewStateStore;
import unnamed.VisibilityTracker;

/**
 * One instance per context and module pair. div2Component() passes this instance to each child as
 * parent, so every child built from it shares the same dispatcher, preloader, span provider, send
 * beacon manager, metrics sink, expression cache and value holder.
 */
public final class Yatagan$DivKitComponent implements DivKitComponent {
    /**
     * Each volatile field below starts as a separate UninitializedLock instance and is overwritten
     * once with the real value. Because each field has its own marker, creating one value never
     * waits on the lock of another. A reader that sees a non-marker value uses it without locking,
     * and the volatile write makes the fully built value visible to other threads.
     */
    public volatile Object dispatcher = new UninitializedLock();

    public volatile Object divPreloader = new UninitializedLock();

    public volatile Object spanProvider = new UninitializedLock();

    public volatile Object sendBeaconManager = new UninitializedLock();

    public volatile Object metricsSink = new UninitializedLock();

    public volatile Object expressionCache = new UninitializedLock();

    public volatile Object valueHolder = new UninitializedLock();

    /**
     * Context given to the builder; used for the preloader session, the send beacon manager and,
     * through child components, the resource loader in provideContextProvider.
     */
    public final Context context;

    /**
     * Supplies the lazy core config provider, the optional data source provider and the executor
     * service. The getters cast these members to LazyValue or ExecutorService and dereference
     * module directly, so it must be set before any getter is called.
     */
    public final DivModule module;

    public Yatagan$DivKitComponent(Context context, DivModule module) {
        this.context = context;
        this.module = module;
    }

    /**
     * Returns a fresh builder; context and module can be set in any order, and build() passes them
     * on without a null check.
     */
    public static DivKitComponent.Builder builder() {
        return new ComponentFactoryImpl();
    }

    /**
     * Builds a new set on each call, holding SetEntry ids 0 through 10 with initial capacity 11.
     * getDispatcher calls it only while creating the dispatcher inside its lock, so one dispatcher
     * ends up with one set.
     */
    public static HashSet createTypeSet() {
        HashSet<SetEntry> types = new HashSet<>(11);
        types.add(new SetEntry(0));
        types.add(new SetEntry(1));
        types.add(new SetEntry(2));
        types.add(new SetEntry(3));
        types.add(new SetEntry(4));
        types.add(new SetEntry(5));
        types.add(new SetEntry(6));
        types.add(new SetEntry(7));
        types.add(new SetEntry(8));
        types.add(new SetEntry(9));
        types.add(new SetEntry(10));
        return types;
    }

    @Override
    public final CoreConfig getCoreConfig() {
        // Casts the module's core config provider to LazyValue and returns its value; the metric
        // logger, expression cache, metrics sink and span provider read their dependencies from
        // this same provider.
        return (CoreConfig) ((LazyValue) module.coreConfigProvider).get();
    }

    @Override
    public final MetricLogger getMetricLogger() {
        // Not cached: when metrics are enabled, each call returns a new LazyMetricLogger;
        // otherwise it returns the shared NoopMetrics.INSTANCE.
        return createMetricLogger();
    }

    @Override
    public final ExpressionCache getExpressionCache() {
        return provideExpressionCache();
    }

    @Override
    public final Div2Component.Builder div2Component() {
        // Each call gives a new child builder. Setting parent here is the only way the child gets
        // this component, because the builder has no setter for it, and the child needs it for the
        // shared singletons.
        Div2ComponentImpl.ComponentFactoryImpl builder = new Div2ComponentImpl.ComponentFactoryImpl();
        builder.parent = this;
        return builder;
    }

    @Override
    public final SendBeaconManager getSendBeaconManager() {
        return provideSendBeaconManager();
    }

    /**
     * When isEnabled() reports true, the logger gets the metrics sink provider (index 4), a
     * supplier over the value holder provider (index 5) and the dependencies' reporter. Otherwise
     * the result is NoopMetrics.INSTANCE. The providers defer creating the sink and holder until
     * the logger asks for them.
     */
    public final MetricLogger createMetricLogger() {
        CoreDependencies dependencies = (CoreDependencies) ((LazyValue) module.coreConfigProvider).get();
        ProviderImpl metricsSinkProvider = new ProviderImpl(this, 4);
        ProviderImpl valueHolderProvider = new ProviderImpl(this, 5);
        boolean enabled = dependencies.isEnabled();
        MetricLogger logger = NoopMetrics.INSTANCE;
        if (enabled && dependencies.isEnabled()) {
            // MethodRef points the supplier at LazyValue.get on the value holder provider, so each
            // supply goes through ProviderImpl.get with index 5 and returns the single cached
            // ValueHolder.
            SupplierAdapter supplier = new SupplierAdapter(new MethodRef(0, valueHolderProvider, LazyValue.class, "get", "get()Ljava/lang/Object;", 0, 0));
            // The dependencies object is cast to ResolvedDependencies to read its reporter, so
            // when metrics are enabled the core config provider has to yield that type or the cast
            // throws ClassCastException.
            logger = new LazyMetricLogger(metricsSinkProvider, supplier, dependencies, ((ResolvedDependencies) dependencies).reporter);
        }
        return logger;
    }

    /**
     * A non-marker first read returns at once. Otherwise the thread locks the marker it read and
     * reads the field again, because another thread may have finished creation while this one
     * waited. The cache gets a metric logger provider (index 0) and an executor provider (index
     * 2), both resolved only when the cache calls get().
     */
    public final ExpressionCache provideExpressionCache() {
        Object local = this.expressionCache;
        if (local instanceof UninitializedLock) {
            synchronized (local) {
                Object current = this.expressionCache;
                if (current instanceof UninitializedLock) {
                    current = ExpressionCacheFactory.create((CoreDependencies) ((LazyValue) module.coreConfigProvider).get(), new ProviderImpl(this, 0), new ProviderImpl(this, 2));
                    this.expressionCache = current;
                }
                local = current;
            }
        }
        return (ExpressionCache) local;
    }

    /**
     * Creates the preloader session once under the same marker lock. Creating it also calls
     * provideExpressionCache, which locks a different marker. Nothing here takes the two locks in
     * the other order, so the first call takes them as preloader lock, then cache lock.
     */
    public final Session provideDivPreloader() {
        Object local = this.divPreloader;
        if (local instanceof UninitializedLock) {
            synchronized (local) {
                Object current = this.divPreloader;
                if (current instanceof UninitializedLock) {
                    Context context = this.context;
                    // Each session creation takes a fresh logger from createMetricLogger; later
                    // calls return the cached session and build no more loggers.
                    MetricLogger metricLogger = createMetricLogger();
                    ExpressionCache cache = provideExpressionCache();
                    // The shared expression cache reaches the session wrapped in a ValueProvider,
                    // and two arguments are passed as null.
                    current = MediaHelper.createSession$default(context, metricLogger, null, null, new ValueProvider(2, cache), 92);
                    this.divPreloader = current;
                }
                local = current;
            }
        }
        return (Session) local;
    }

    /**
     * Reads the metrics config through the core dependencies' metrics config provider and wraps it
     * in a HistogramSink, once. createMetricLogger reaches this method only through ProviderImpl
     * index 4.
     */
    public final MetricsSink provideMetricsSink() {
        Object local = this.metricsSink;
        if (local instanceof UninitializedLock) {
            synchronized (local) {
                Object current = this.metricsSink;
                if (current instanceof UninitializedLock) {
                    DivModule module = this.module;
                    // The chained assignment writes the sink to the field and to current together,
                    // so the instance stored is the one this caller returns.
                    current = this.metricsSink = new HistogramSink((MetricsConfig) ((CoreDependencies) ((LazyValue) module.coreConfigProvider).get()).getMetricsConfigProvider().get());
                }
                local = current;
            }
        }
        return (MetricsSink) local;
    }

    /**
     * Created at most once and shared by every child. Each child's BeaconSender reaches it through
     * ProviderImpl index 3, and getSendBeaconManager returns it directly.
     */
    public final SendBeaconManager provideSendBeaconManager() {
        Object local = this.sendBeaconManager;
        if (local instanceof UninitializedLock) {
            synchronized (local) {
                Object current = this.sendBeaconManager;
                if (current instanceof UninitializedLock) {
                    Context context = this.context;
                    // The cast is applied before the null check; a null provider stays null and
                    // leads to the null data source described below.
                    LazyValue dataSourceProvider = (LazyValue) module.dataSourceProvider;
                    // The data source provider is optional. Without one, SendBeaconManager is built with a
                    // null data source.
                    DataSource dataSource = dataSourceProvider != null ? (DataSource) dataSourceProvider.get() : null;
                    current = this.sendBeaconManager = new SendBeaconManager(context, dataSource);
                }
                local = current;
            }
        }
        return (SendBeaconManager) local;
    }

    // Marks a lazy value that is not created yet; the marker itself is used as the lock.
    public static final class UninitializedLock {
    }

    /**
     * Child component for one configuration. It keeps the builder's inputs in final fields and
     * caches every other value in a plain field after a null check, so each value is built on
     * first request and reused for this child's lifetime. Several fields are filled from more than
     * one method with the same construction code, so whichever path runs first decides the
     * instance the others see.
     */
    public static final class Div2ComponentImpl implements Div2Component {
        public DivValidator viewLookup;

        public BinderRegistry binderRegistry;

        public ContextWrapper themedContext;

        public LayoutHelper layoutHelper;

        public BeaconSender beaconSender;

        public PoolConstants poolConstants;

        public PoolFactory poolFactory;

        public Environment bindingEnvironment;

        public TaggedHolder mappedTaggedHolder;

        /**
         * Executor-based host used by both loader binders in the component state; it is separate
         * from the per-view viewHolderHost in Div2ViewComponentImpl.
         */
        public ViewHolderHost viewHolderHost;

        public ScriptCache scriptCache;

        /**
         * Script cache built with third argument 0 and shared by the text field binder and the
         * executor binder; scriptCache above is a separate instance built with 1.
         */
        public ScriptCache sharedScriptCache;

        /**
         * Pool factory created with argument 1 by the view components and stored on this child, so
         * all views of one child share it. poolFactory above is a separate instance created with
         * 0.
         */
        public PoolFactory viewPoolFactory;

        public ValueWrapper valueWrapper;

        public ProviderState providerState;

        public ComponentState componentState;

        public ComponentBinder componentBinder;

        public ContextProvider contextProvider;

        public ImageLoaderAdapter imageLoaderAdapter;

        public DivStorageHelper storageHelper;

        public VisibilityTracker visibilityTracker;

        /**
         * Storage helper owned by the visibility tracker. It is built from the data holder,
         * storage handlers, scope store and beacon sender, and is separate from storageHelper.
         */
        public DivStorageHelper trackerStorageHelper;

        public AnalyticsCollector analyticsCollector;

        public ResourceCache resourceCache;

        public ViewManager viewManager;

        public DivModule analyticsModule;

        public ConfigFactory configFactory;

        public ProviderCache providerCache;

        public DivModule textStyleModule;

        public ViewLoader viewLoader;

        public TaggedHolder taggedHolder;

        public RecordCache recordCache;

        public ResourceLoader resourceLoader;

        public JsonRepository jsonRepository;

        /**
         * RenderScript context created once and kept for getRenderScriptWrapper.
         */
        public RenderScript renderScript;

        public Environment environment;

        public ContentBridge contentBridge;

        public ValueWrapper renderScriptWrapper;

        public final Yatagan$DivKitComponent component;

        public final ContextThemeWrapper baseContext;

        public final ComponentConfig componentConfig;

        /**
         * Boxed theme resource id. provideThemedContext unboxes it, so it has to be set (demoTheme
         * is the only builder setter for it) before a themed context is requested; unboxing null
         * throws NullPointerException.
         */
        public final Integer themeId;

        public final ThemeConfig themeConfig;

        public final ConfigHolder configHolder;

        public final DivConfig divConfig;

        public Div2ComponentImpl(Yatagan$DivKitComponent component, ContextThemeWrapper baseContext, ComponentConfig componentConfig,
                Integer themeId, ThemeConfig themeConfig, ConfigHolder configHolder, DivConfig divConfig) {
            this.component = component;
            this.baseContext = baseContext;
            this.componentConfig = componentConfig;
            this.themeId = themeId;
            this.themeConfig = themeConfig;
            this.configHolder = configHolder;
            this.divConfig = divConfig;
        }

        @Override
        public final DivStorageHelper getStorageHelper() {
            return provideStorageHelper();
        }

        @Override
        public final ViewManager getViewManager() {
            return provideViewManager();
        }

        /**
         * Wraps the config's pooling flag in a PoolSwitch; the binding environment, view loader,
         * storage binder and component state all receive this one instance.
         */
        public final PoolConstants providePoolConstants() {
            PoolConstants local = this.poolConstants;
            if (local == null) {
                local = new PoolSwitch(componentConfig.poolingEnabled);
                this.poolConstants = local;
            }
            return local;
        }

        /**
         * Holds a provider for the application send beacon manager (index 3) rather than the
         * manager itself, so building the sender does not create the manager.
         */
        public final BeaconSender provideBeaconSender() {
            BeaconSender local = this.beaconSender;
            if (local == null) {
                ComponentConfig config = this.componentConfig;
                local = new BeaconSender(new Yatagan$DivKitComponent.ProviderImpl(component, 3), config.beaconConfig, config.beaconSettings);
                this.beaconSender = local;
            }
            return local;
        }

        /**
         * Combines the scope store, data holder, beacon sender and three config flags. The beacon
         * sender is created first if missing, so after this call beaconSender is always set as
         * well.
         */
        public final AnalyticsCollector provideAnalyticsCollector() {
            AnalyticsCollector local = this.analyticsCollector;
            if (local == null) {
                ComponentConfig config = this.componentConfig;
                ScopeStore scopeStore = config.scopeStore;
                BeaconSender sender = provideBeaconSender();
                DataHolder dataHolder = config.dataHolder;
                boolean visibilityTracking = config.visibilityTrackingEnabled;
                boolean clickTracking = config.clickTrackingEnabled;
                boolean pooling = config.poolingEnabled;
                local = new AnalyticsCollector(scopeStore, dataHolder, sender, visibilityTracking, clickTracking, pooling);
                this.analyticsCollector = local;
            }
            return local;
        }

        /**
         * Builds the environment that nearly every binder shares. It comes from a fresh
         * ImageLoaderAdapter, the view loader, a ValueWrapper over the analytics collector and
         * pool options.
         */
        public final Environment provideBindingEnvironment() {
            Environment local = this.bindingEnvironment;
            if (local == null) {
                Object environmentCompanion = Environment.Companion;
                ComponentConfig config = this.componentConfig;
                // This adapter is separate from the cached imageLoaderAdapter that the storage
                // helper uses.
                ImageLoader imageLoader = config.imageLoader;
                ImageLoaderAdapter adapter = new ImageLoaderAdapter(imageLoader);
                // Building the view loader also creates the visibility tracker, storage helper,
                // pool constants and value wrapper if they are missing, so the first call here
                // fills those fields too.
                ViewLoader loader = provideViewLoader();
                Object wrapperCompanion = ValueWrapper.Companion;
                AnalyticsCollector collector = provideAnalyticsCollector();
                ValueWrapper wrapper = new ValueWrapper(22, collector);
                PoolConstants constants = providePoolConstants();
                boolean pooling = config.poolingEnabled;
                // PoolOptions is filled by field writes after construction: enabled comes from the
                // config flag and constants from providePoolConstants.
                PoolOptions options = new PoolOptions();
                options.enabled = pooling;
                options.constants = constants;
                local = new Environment(adapter, loader, wrapper, options);
                this.bindingEnvironment = local;
            }
            return local;
        }

        /**
         * Builds the component state from sixteen binders plus the validator, the provider state
         * and the binder registry. Where a binder needs the component state or the context
         * provider, it gets a ProviderImpl of this child (index 0 or 2) instead. That defers the
         * lookup to get() and lets binders refer to the state being built here.
         */
        public final ComponentState provideComponentState() {
            ComponentState local = this.componentState;
            if (local == null) {
                // DivValidator is shared with provideContextProvider through the same field.
                // Whichever method runs first creates it.
                DivValidator lookup = this.viewLookup;
                if (lookup == null) {
                    lookup = new DivValidator(14);
                    this.viewLookup = lookup;
                }
                // provideBindingEnvironment is called before each binder below, but after the
                // first call it returns the cached instance, so all binders share one environment.
                Environment compositeEnvironment = provideBindingEnvironment();
                TaggedHolder compositeTags = provideMappedTaggedHolder();
                ComponentConfig config = this.componentConfig;
                ImageLoader compositeLoader = config.imageLoader;
                boolean imagePreview = config.imagePreviewEnabled;
                // The composite binder uses the mapped tagged holder and the config image loader
                // and preview flag; the state binder below uses the provider-based tagged holder
                // instead.
                CompositeBinder compositeBinder = new CompositeBinder(5, compositeEnvironment, compositeTags, compositeLoader, imagePreview);
                Environment stateEnvironment = provideBindingEnvironment();
                ProviderImpl contextProviderRef = new ProviderImpl(this, 2);
                TaggedHolder stateTags = provideTaggedHolder();
                ProviderImpl stateRef = new ProviderImpl(this, 0);
                ValueWrapper stateWrapper = provideValueWrapper();
                StateBinder stateBinder = new StateBinder(stateEnvironment, contextProviderRef, stateTags, stateRef, stateWrapper);
                Environment cacheEnvironment = provideBindingEnvironment();
                ProviderCache environmentCache = new ProviderCache(cacheEnvironment);
                Environment loaderEnvironment = provideBindingEnvironment();
                ViewHolderHost holderHost = this.viewHolderHost;
                Yatagan$DivKitComponent component = this.component;
                // The executor-based host is built from the module's executor service on first
                // need and cached, so both loader binders get the same host.
                if (holderHost == null) {
                    Object hostCompanion = ViewHolderHost.Companion;
                    ExecutorService executor = (ExecutorService) component.module.executorService;
                    holderHost = new ViewHolderHost(executor);
                    this.viewHolderHost = holderHost;
                }
                ValueWrapper loaderWrapper = provideValueWrapper();
                ImageLoader imageLoader = config.imageLoader;
                LoaderBinder loaderBinder = new LoaderBinder(loaderEnvironment, imageLoader, holderHost, loaderWrapper);
                // The second loader binder is built from the same environment, image loader, host
                // and value wrapper as the first; ComponentState receives the two in separate
                // argument slots.
                Environment secondLoaderEnvironment = provideBindingEnvironment();
                ViewHolderHost secondHolderHost = this.viewHolderHost;
                if (secondHolderHost == null) {
                    Object hostCompanion = ViewHolderHost.Companion;
                    ExecutorService executor = (ExecutorService) component.module.executorService;
                    secondHolderHost = new ViewHolderHost(executor);
                    this.viewHolderHost = secondHolderHost;
                }
                ValueWrapper secondLoaderWrapper = provideValueWrapper();
                LoaderBinder secondLoaderBinder = new LoaderBinder(secondLoaderEnvironment, imageLoader, secondHolderHost, secondLoaderWrapper);
                Object environmentCompanion = Environment.Companion;
                Environment taggedEnvironment = provideBindingEnvironment();
                TaggedHolder taggedEnvironmentTags = provideTaggedHolder();
                ProviderImpl taggedStateRef = new ProviderImpl(this, 0);
                ProviderImpl taggedContextRef = new ProviderImpl(this, 2);
                // This Environment overload takes the shared environment, the tagged holder and
                // deferred references to the component state (index 0) and context provider (index
                // 2).
                Environment taggedBinding = new Environment(taggedEnvironment, taggedEnvironmentTags, taggedStateRef, taggedContextRef);
                Environment scaledEnvironment = provideBindingEnvironment();
                ContextProvider scaledContextProvider = provideContextProvider();
                ProviderImpl scaledStateRef = new ProviderImpl(this, 0);
                PoolFactory scaledPoolFactory = providePoolFactory();
                ScaledBinder scaledBinder = new ScaledBinder(scaledEnvironment, scaledContextProvider, scaledStateRef, scaledPoolFactory, 0.0F);
                Environment configEnvironment = provideBindingEnvironment();
                ContextProvider configContextProvider = provideContextProvider();
                ProviderImpl configStateRef = new ProviderImpl(this, 0);
                PoolFactory configPoolFactory = providePoolFactory();
                AnalyticsCollector configCollector = provideAnalyticsCollector();
                // The registry is created here if no earlier path made it. The same field is read
                // again for the registry-tagged holder and for the last ComponentState argument,
                // so all three uses share one registry.
                BinderRegistry registry = this.binderRegistry;
                if (registry == null) {
                    registry = new BinderRegistry(13);
                    this.binderRegistry = registry;
                }
                PoolConstants configConstants = providePoolConstants();
                DivConfig configBinder = new DivConfig(configEnvironment, configContextProvider, configStateRef, configPoolFactory, configCollector, registry, configConstants, 5);
                Object detailCompanion = DetailBinder.Companion;
                Environment detailEnvironment = provideBindingEnvironment();
                ContextProvider detailContextProvider = provideContextProvider();
                LayoutHelper detailLayoutHelper = provideLayoutHelper();
                ValueResolver resolver = config.valueResolver;
                // The config's value resolver is wrapped in a ResolverAdapter for the detail
                // binder only; the text field binder and mapped tagged holder receive the resolver
                // unwrapped.
                ResolverAdapter resolverAdapter = new ResolverAdapter(21, resolver);
                AnalyticsCollector detailCollector = provideAnalyticsCollector();
                VisibilityTracker detailTracker = provideVisibilityTracker();
                PoolFactory detailPoolFactory = providePoolFactory();
                // Themed context from provideThemedContext, which picks ThemeWrapper or
                // ContextThemeWrapper around the base context.
                Context context = provideThemedContext();
                DataHolder detailDataHolder = config.dataHolder;
                DetailBinder detailBinder = new DetailBinder(detailEnvironment, detailContextProvider, detailLayoutHelper, resolverAdapter, detailCollector, detailDataHolder, imageLoader, detailTracker, detailPoolFactory, context);
                Environment containerEnvironment = provideBindingEnvironment();
                ContextProvider containerContextProvider = provideContextProvider();
                ProviderImpl containerStateRef = new ProviderImpl(this, 0);
                // The resource cache is shared with getResourceCache and getTextStyleModule; any
                // of the three may create it.
                ResourceCache cache = this.resourceCache;
                if (cache == null) {
                    cache = new ResourceCache(1);
                    this.resourceCache = cache;
                }
                AnalyticsCollector containerCollector = provideAnalyticsCollector();
                BeaconSender sender = provideBeaconSender();
                TaggedHolder containerTags = provideTaggedHolder();
                PoolFactory containerPoolFactory = providePoolFactory();
                VisibilityTracker containerTracker = provideVisibilityTracker();
                ValueWrapper containerWrapper = provideValueWrapper();
                ScriptCache containerScriptCache = provideScriptCache();
                TextStyleProvider textStyleProvider = config.textStyleProvider;
                DataHolder containerDataHolder = config.dataHolder;
                // The container binder takes the text style provider straight from the config,
                // plus the shared cache, collector, beacon sender, tagged holder, pool factory,
                // data holder, tracker, value wrapper and the cache from provideScriptCache.
                ContainerBinder containerBinder = new ContainerBinder(containerEnvironment, containerContextProvider, containerStateRef, textStyleProvider, cache, containerCollector, sender, containerTags, containerPoolFactory, containerDataHolder, containerTracker, containerWrapper, containerScriptCache);
                Environment handlerEnvironment = provideBindingEnvironment();
                ProviderState handlerState = provideProviderState();
                ProviderImpl handlerStateRef = new ProviderImpl(this, 0);
                StateHandler stateHandler = config.stateHandler;
                ActionHandler actionHandler = config.actionHandler;
                // This StateBinder overload takes the state and action handlers from the config
                // and the shared provider state, unlike the earlier StateBinder, which takes the
                // context provider reference.
                StateBinder handlerBinder = new StateBinder(handlerEnvironment, stateHandler, actionHandler, handlerState, handlerStateRef);
                Object taggedCompanion = TaggedHolder.Companion;
                Environment registryEnvironment = provideBindingEnvironment();
                BinderRegistry secondRegistry = this.binderRegistry;
                if (secondRegistry == null) {
                    secondRegistry = new BinderRegistry(13);
                    this.binderRegistry = secondRegistry;
                }
                TaggedHolder registryTags = new TaggedHolder(registryEnvironment, 24, secondRegistry);
                Environment textFieldEnvironment = provideBindingEnvironment();
                // Creating the shared script cache builds the view manager, which in turn creates
                // the analytics collector and content bridge if they are missing.
                ScriptCache sharedCache = this.sharedScriptCache;
                if (sharedCache == null) {
                    ValueWrapper sharedWrapper = provideValueWrapper();
                    ViewManager manager = provideViewManager();
                    sharedCache = new ScriptCache(sharedWrapper, manager, 0);
                    this.sharedScriptCache = sharedCache;
                }
                ValueWrapper textFieldWrapper = provideValueWrapper();
                DataHolder textFieldDataHolder = config.dataHolder;
                ValueResolver textFieldResolver = config.valueResolver;
                boolean textScaling = config.textScalingEnabled;
                // The text field binder gets the shared script cache (argument 0), not the one
                // from provideScriptCache.
                TextFieldBinder textFieldBinder = new TextFieldBinder(textFieldEnvironment, textFieldDataHolder, textFieldResolver, sharedCache, textFieldWrapper, 0.0F, textScaling);
                Object storageCompanion = DivStorageHelper.Companion;
                Environment storageEnvironment = provideBindingEnvironment();
                TaggedHolder storageTags = provideMappedTaggedHolder();
                ScriptCache storageScriptCache = provideScriptCache();
                PoolConstants storageConstants = providePoolConstants();
                ValueWrapper storageWrapper = provideValueWrapper();
                DivStorageHelper storageBinder = new DivStorageHelper(storageEnvironment, storageTags, storageScriptCache, storageConstants, storageWrapper, 8);
                Environment scriptEnvironment = provideBindingEnvironment();
                TaggedHolder scriptTags = provideMappedTaggedHolder();
                ScriptCache scriptEnvironmentCache = provideScriptCache();
                ValueWrapper scriptWrapper = provideValueWrapper();
                Environment scriptBinding = new Environment(scriptEnvironment, scriptTags, scriptEnvironmentCache, scriptWrapper);
                Environment executorEnvironment = provideBindingEnvironment();
                ScriptCache executorCache = this.sharedScriptCache;
                if (executorCache == null) {
                    ValueWrapper sharedWrapper = provideValueWrapper();
                    ViewManager manager = provideViewManager();
                    executorCache = new ScriptCache(sharedWrapper, manager, 0);
                    this.sharedScriptCache = executorCache;
                }
                AnalyticsCollector executorCollector = provideAnalyticsCollector();
                // Provider cache shared with getConfigFactory, so the executor binder and the
                // config factory work on one cache.
                ProviderCache providers = this.providerCache;
                if (providers == null) {
                    providers = new ProviderCache(20);
                    this.providerCache = providers;
                }
                ExecutorService executor = (ExecutorService) component.module.executorService;
                // The executor binder runs with the module's executor service, the same one the
                // executor-based host uses.
                DivStorageHelper executorBinder = new DivStorageHelper(executorEnvironment, executorCache, executorCollector, providers, executor, 10);
                ProviderState state = provideProviderState();
                BinderRegistry lastRegistry = this.binderRegistry;
                if (lastRegistry == null) {
                    lastRegistry = new BinderRegistry(13);
                    this.binderRegistry = lastRegistry;
                }
                // The field is set only after every binder exists, so a state provider handed out
                // above must not be resolved before this method returns, or provideComponentState
                // finds the field null and builds again.
                local = new ComponentState(lookup, compositeBinder, stateBinder, environmentCache, loaderBinder, secondLoaderBinder, taggedBinding, scaledBinder, configBinder, detailBinder, containerBinder, handlerBinder, registryTags, textFieldBinder, storageBinder, scriptBinding, executorBinder, state, lastRegistry);
                this.componentState = local;
            }
            return local;
        }

        /**
         * Wraps the config's list of state providers; the component state, storage helper, state
         * binder and every view's state cache share this instance.
         */
        public final ProviderState provideProviderState() {
            ProviderState local = this.providerState;
            if (local == null) {
                local = new ProviderState((List) componentConfig.stateProviders);
                this.providerState = local;
            }
            return local;
        }

        /**
         * Plain pool factory (argument 0) used by the tagged holder and by the scaled, config,
         * detail and container binders.
         */
        public final PoolFactory providePoolFactory() {
            PoolFactory local = this.poolFactory;
            if (local == null) {
                local = new PoolFactory(0);
                this.poolFactory = local;
            }
            return local;
        }

        public final TaggedHolder provideTaggedHolder() {
            TaggedHolder local = this.taggedHolder;
            if (local == null) {
                // The provider (index 1) lets the holder reach the component binder later; that
                // binder needs the component state, which in turn needs this holder, so it cannot
                // be passed directly.
                local = new TaggedHolder(providePoolFactory(), 25, new ProviderImpl(this, 1));
                this.taggedHolder = local;
            }
            return local;
        }

        /**
         * The storage helper uses the cached image loader adapter, the action handler, the
         * provider state and the storage listener; the view loader is built with this same
         * instance.
         */
        public final DivStorageHelper provideStorageHelper() {
            DivStorageHelper local = this.storageHelper;
            if (local == null) {
                ImageLoaderAdapter adapter = this.imageLoaderAdapter;
                ComponentConfig config = this.componentConfig;
                if (adapter == null) {
                    adapter = new ImageLoaderAdapter(config.imageLoader);
                    this.imageLoaderAdapter = adapter;
                }
                StorageListener listener = config.storageListener;
                ProviderState state = provideProviderState();
                local = this.storageHelper = new DivStorageHelper(adapter, config.actionHandler, state, listener);
            }
            return local;
        }

        public final ViewLoader provideViewLoader() {
            ViewLoader local = this.viewLoader;
            if (local == null) {
                // The view loader gets a deferred component binder reference (index 1) plus the
                // tracker, storage helper, pool constants and value wrapper, each created on
                // demand.
                local = new ViewLoader(new ProviderImpl(this, 1), componentConfig.viewLoaderSettings, provideVisibilityTracker(), provideStorageHelper(), providePoolConstants(), provideValueWrapper());
                this.viewLoader = local;
            }
            return local;
        }

        /**
         * Tagged holder over the config's tagged values map and value resolver; the composite,
         * storage and script binders use it, and it is separate from provideTaggedHolder.
         */
        public final TaggedHolder provideMappedTaggedHolder() {
            TaggedHolder local = this.mappedTaggedHolder;
            if (local == null) {
                ComponentConfig config = this.componentConfig;
                local = new TaggedHolder((Map) config.taggedValues, 27, config.valueResolver);
                this.mappedTaggedHolder = local;
            }
            return local;
        }

        /**
         * The context provider combines the themed context, the layout helper, the shared
         * validator, resource settings and a resource loader.
         */
        public final ContextProvider provideContextProvider() {
            ContextProvider local = this.contextProvider;
            if (local == null) {
                Context context = provideThemedContext();
                LayoutHelper helper = provideLayoutHelper();
                DivValidator lookup = this.viewLookup;
                if (lookup == null) {
                    lookup = new DivValidator(14);
                    this.viewLookup = lookup;
                }
                ComponentConfig config = this.componentConfig;
                ResourceSettings settings = config.resourceSettings;
                ResourceLoader loader = this.resourceLoader;
                if (loader == null) {
                    Object loaderCompanion = ResourceLoader.Companion;
                    Context appContext = component.context;
                    ResourceSettings loaderSettings = config.resourceSettings;
                    // The loader is built from the application context of the parent component,
                    // not the themed context, and is cached in resourceLoader.
                    loader = new ResourceLoader(appContext, loaderSettings);
                    this.resourceLoader = loader;
                }
                local = new ContextProvider(context, helper, lookup, settings, loader);
                this.contextProvider = local;
            }
            return local;
        }

        /**
         * The tracker is built from a new ContentBridge and its own storage helper. That helper
         * needs the beacon sender, which is created first if it is missing.
         */
        public final VisibilityTracker provideVisibilityTracker() {
            VisibilityTracker local = this.visibilityTracker;
            if (local == null) {
                ContentBridge bridge = new ContentBridge(21);
                DivStorageHelper helper = this.trackerStorageHelper;
                if (helper == null) {
                    Object storageCompanion = DivStorageHelper.Companion;
                    ComponentConfig config = this.componentConfig;
                    DataHolder dataHolder = config.dataHolder;
                    List handlers = (List) config.storageHandlers;
                    BeaconSender sender = provideBeaconSender();
                    ScopeStore scopeStore = config.scopeStore;
                    helper = new DivStorageHelper(dataHolder, handlers, scopeStore, sender);
                    this.trackerStorageHelper = helper;
                }
                local = new VisibilityTracker(bridge, helper);
                this.visibilityTracker = local;
            }
            return local;
        }

        public final ValueWrapper provideValueWrapper() {
            ValueWrapper local = this.valueWrapper;
            if (local == null) {
                // Each child gets its own wrapper over a new DivDiagnostics; every view
                // component's getValueWrapper returns this child's instance.
                local = new ValueWrapper(25, new DivDiagnostics());
                this.valueWrapper = local;
            }
            return local;
        }

        /**
         * The view manager is built from divConfig and configHolder set on the builder, plus the
         * collector, value wrapper, data holder and content bridge.
         */
        public final ViewManager provideViewManager() {
            ViewManager local = this.viewManager;
            if (local == null) {
                AnalyticsCollector collector = provideAnalyticsCollector();
                ValueWrapper wrapper = provideValueWrapper();
                DataHolder dataHolder = componentConfig.dataHolder;
                ContentBridge bridge = this.contentBridge;
                if (bridge == null) {
                    Yatagan$DivKitComponent component = this.component;
                    // Index 1 of the application provider resolves to the preloader session, so
                    // the bridge reaches it only when it calls get().
                    Yatagan$DivKitComponent.ProviderImpl preloaderProvider = new Yatagan$DivKitComponent.ProviderImpl(component, 1);
                    bridge = new ContentBridge(preloaderProvider);
                    this.contentBridge = bridge;
                }
                local = new ViewManager(divConfig, configHolder, collector, wrapper, dataHolder, bridge);
                this.viewManager = local;
            }
            return local;
        }

        /**
         * Both wrappers use the same base context and theme id; the config flag only chooses
         * between ThemeWrapper and ContextThemeWrapper.
         */
        public final Context provideThemedContext() {
            ContextWrapper local = this.themedContext;
            if (local == null) {
                int theme = themeId;
                boolean wrapTheme = componentConfig.themeWrapperEnabled;
                ContextThemeWrapper base = this.baseContext;
                local = wrapTheme ? new ThemeWrapper(base, theme) : new ContextThemeWrapper(base, theme);
                this.themedContext = local;
            }
            return local;
        }

        /**
         * Second script cache, built with argument 1 and separate from sharedScriptCache; both
         * wrap the same value wrapper and view manager.
         */
        public final ScriptCache provideScriptCache() {
            ScriptCache local = this.scriptCache;
            if (local == null) {
                local = new ScriptCache(provideValueWrapper(), provideViewManager(), 1);
                this.scriptCache = local;
            }
            return local;
        }

        /**
         * When layoutHelperEnabled is true the helper is an Environment holding a BatchedUpdater,
         * the record cache, the span provider and an empty NamedVectorMap; otherwise it is
         * ContentBridge(5). The client, record cache and span provider are built on the first call
         * whichever branch is taken.
         */
        public final LayoutHelper provideLayoutHelper() {
            LayoutHelper local = this.layoutHelper;
            if (local == null) {
                boolean layoutEnabled = componentConfig.layoutHelperEnabled;
                boolean profileEnabled = componentConfig.poolProfileEnabled;
                PoolingSettings settings = componentConfig.poolingSettings;
                RemoteClient client;
                // With poolProfileEnabled a new BatchedUpdater is built from the pooling settings
                // and wrapped in a new SocketFactory; otherwise the shared SocketFactory.DEFAULT
                // is used.
                if (profileEnabled) {
                    BatchedUpdater updater = new BatchedUpdater(settings);
                    SocketFactory factory = new SocketFactory(updater);
                    client = new RemoteClient(0, factory);
                } else {
                    SocketFactory factory = SocketFactory.DEFAULT;
                    client = new RemoteClient(0, factory);
                }
                RecordCache cache = this.recordCache;
                if (cache == null) {
                    boolean recordChanges = componentConfig.recordChangesEnabled;
                    cache = new RecordCache(24);
                    this.recordCache = cache;
                }
                Yatagan$DivKitComponent component = this.component;
                // The span provider lives on the parent component, so every child shares one. It
                // uses the same marker-lock pattern, reading the span source from the resolved
                // core dependencies' settings.
                Object spanLock = component.spanProvider;
                if (spanLock instanceof UninitializedLock) {
                    synchronized (spanLock) {
                        Object current = component.spanProvider;
                        if (current instanceof UninitializedLock) {
                            SpanSource source = (SpanSource) ((ResolvedDependencies) (CoreDependencies) ((LazyValue) component.module.coreConfigProvider).get()).settings.spanSource.getValue();
                            current = component.spanProvider = new SpanProvider(source);
                        }
                        spanLock = current;
                    }
                }
                SpanProvider spanProvider = (SpanProvider) spanLock;
                if (layoutEnabled) {
                    Object environmentCompanion = Environment.Companion;
                    // The updater is read back through the client's target, so without
                    // poolProfileEnabled it is whatever SocketFactory.DEFAULT holds.
                    BatchedUpdater updater = ((SocketFactory) client.target).updater;
                    Environment environment = new Environment();
                    local = environment;
                    environment.first = updater;
                    environment.second = cache;
                    environment.third = spanProvider;
                    // Environment's fields are filled by direct writes after construction, in the
                    // order updater, cache, span provider, empty map.
                    environment.fourth = new NamedVectorMap(0);
                } else {
                    local = new ContentBridge(5);
                }
                this.layoutHelper = local;
            }
            return local;
        }

        @Override
        public final JsonRepository getJsonRepository() {
            // The repository gets a metric logger made once for this child; later calls return the
            // cached repository and build no more loggers.
            JsonRepository local = this.jsonRepository;
            if (local == null) {
                MetricLogger metricLogger = component.createMetricLogger();
                local = this.jsonRepository = new JsonRepository(metricLogger);
            }
            return local;
        }

        @Override
        public final boolean isDebugEnabled() {
            // Returns false whatever the configuration holds.
            return false;
        }

        @Override
        public final ViewProvider createViewProvider() {
            // Not cached: each call returns a new ViewDismisser.
            return new ViewDismisser();
        }

        @Override
        public final ConfigFactory getConfigFactory() {
            // The config factory is built over the provider cache that the executor binder in the
            // component state also receives.
            ConfigFactory local = this.configFactory;
            if (local == null) {
                ProviderCache providers = this.providerCache;
                if (providers == null) {
                    providers = new ProviderCache(20);
                    this.providerCache = providers;
                }
                local = new ConfigFactory(providers);
                this.configFactory = local;
            }
            return local;
        }

        @Override
        public final ConfigHolder getConfigHolder() {
            return configHolder;
        }

        @Override
        public final ValueWrapper getRenderScriptWrapper() {
            // The wrapper is built once; the RenderScript inside it comes from the base context,
            // not the themed one.
            ValueWrapper local = this.renderScriptWrapper;
            if (local == null) {
                Object wrapperCompanion = ValueWrapper.Companion;
                RenderScript script = this.renderScript;
                if (script == null) {
                    int sdk = Build.VERSION.SDK_INT;
                    Context context = baseContext;
                    // Below API 23 (Build.VERSION_CODES.M) the platform RenderScript.create is
                    // used. From 23 on, RenderScriptHelper.create gets a NORMAL context type and
                    // the app's targetSdkVersion.
                    if (sdk < Build.VERSION_CODES.M) {
                        script = RenderScript.create(context);
                    } else {
                        script = RenderScriptHelper.create(context, RenderScript.ContextType.NORMAL,
                                context.getApplicationInfo().targetSdkVersion);
                    }
                    this.renderScript = script;
                }
                local = new ValueWrapper(9, script);
                this.renderScriptWrapper = local;
            }
            return local;
        }

        @Override
        public final ComponentState getComponentState() {
            return provideComponentState();
        }

        @Override
        public final ResourceCache getResourceCache() {
            ResourceCache local = this.resourceCache;
            if (local == null) {
                local = new ResourceCache(1);
                this.resourceCache = local;
            }
            return local;
        }

        @Override
        public final Environment getEnvironment() {
            // The environment holds the view manager, an empty HashMap, a new plain Object and an
            // EnvironmentCallback. Its fields are set after construction, so the callback is
            // created with a reference to the environment it belongs to.
            Environment local = this.environment;
            if (local == null) {
                Object environmentCompanion = Environment.Companion;
                ViewManager manager = provideViewManager();
                local = new Environment();
                local.first = manager;
                local.second = new HashMap<>();
                local.third = new Object();
                local.fourth = new EnvironmentCallback(0, local);
                this.environment = local;
            }
            return local;
        }

        @Override
        public final Dispatcher getDispatcher() {
            // The dispatcher is stored on the parent component, so every child built from one
            // parent gets the same dispatcher; creation takes the parent's marker lock for that
            // field.
            Yatagan$DivKitComponent component = this.component;
            Object local = component.dispatcher;
            if (local instanceof UninitializedLock) {
                synchronized (local) {
                    Object current = component.dispatcher;
                    if (current instanceof UninitializedLock) {
                        current = new Dispatcher(Yatagan$DivKitComponent.createTypeSet());
                        component.dispatcher = current;
                    }
                    local = current;
                }
            }
            return (Dispatcher) local;
        }

        @Override
        public final Div2ViewComponent.Builder viewComponent() {
            // New view builder per call. parent is set here, and divView is taken from the builder
            // as is, so an unset view reaches the view component as null.
            Div2ViewComponentImpl.ComponentFactoryImpl builder = new Div2ViewComponentImpl.ComponentFactoryImpl();
            builder.parent = this;
            return builder;
        }

        @Override
        public final TaggedHolder getTaggedHolder() {
            return provideTaggedHolder();
        }

        @Override
        public final ContentBridge getContentBridge() {
            // Same construction as in provideViewManager; whichever runs first creates the bridge
            // the other returns.
            ContentBridge local = this.contentBridge;
            if (local == null) {
                local = new ContentBridge(new Yatagan$DivKitComponent.ProviderImpl(component, 1));
                this.contentBridge = local;
            }
            return local;
        }

        @Override
        public final ThemeConfig getThemeConfig() {
            return themeConfig;
        }

        @Override
        public final VisibilityTracker getVisibilityTracker() {
            return provideVisibilityTracker();
        }

        @Override
        public final DivModule getTextStyleModule() {
            // The text style module pairs the config's text style provider with the shared
            // resource cache.
            DivModule local = this.textStyleModule;
            if (local == null) {
                TextStyleProvider textStyleProvider = componentConfig.textStyleProvider;
                ResourceCache cache = this.resourceCache;
                if (cache == null) {
                    cache = new ResourceCache(1);
                    this.resourceCache = cache;
                }
                local = new DivModule(textStyleProvider, cache);
                this.textStyleModule = local;
            }
            return local;
        }

        @Override
        public final ErrorHandler getErrorHandler() {
            return componentConfig.errorHandler;
        }

        @Override
        public final ComponentBinder getComponentBinder() {
            // Same construction as ProviderImpl index 1, sharing the componentBinder field;
            // creating it also builds the context provider and the component state.
            ComponentBinder local = this.componentBinder;
            if (local == null) {
                local = new ComponentBinder(provideContextProvider(), provideComponentState());
                this.componentBinder = local;
            }
            return local;
        }

        @Override
        public final AnalyticsCollector getAnalyticsCollector() {
            return provideAnalyticsCollector();
        }

        @Override
        public final ViewLoader getViewLoader() {
            return provideViewLoader();
        }

        @Override
        public final DivModule getAnalyticsModule() {
            DivModule local = this.analyticsModule;
            if (local == null) {
                // The module pairs the analytics collector with this child's value wrapper.
                local = new DivModule(provideAnalyticsCollector(), provideValueWrapper());
                this.analyticsModule = local;
            }
            return local;
        }

        @Override
        public final DivConfig getDivConfig() {
            return divConfig;
        }

        @Override
        public final DataHolder getDataHolder() {
            return componentConfig.dataHolder;
        }

        @Override
        public final ErrorCollector getErrorCollector() {
            return componentConfig.errorCollector;
        }

        @Override
        public final boolean isAccessibilityEnabled() {
            return componentConfig.accessibilityEnabled;
        }

        @Override
        public final ExtensionHandler getExtensionHandler() {
            return componentConfig.extensionHandler;
        }

        /**
         * Per-view component created by the view builder for one DivViewFacade. It caches
         * view-level objects in its own fields and reaches the parent for shared ones such as the
         * value wrapper, provider state, pool factory and component state.
         */
        public static final class Div2ViewComponentImpl implements Div2ViewComponent {
            public ViewHolderHost viewHolderHost;

            public ViewStateCache viewStateCache;

            public ViewRegistry viewRegistry;

            public ViewLoaderFactory viewLoaderFactory;

            public ViewStateStore viewStateStore;

            public ViewGroupHost viewGroupHost;

            public ClientContext clientContext;

            public AccessHolder accessHolder;

            public ViewIdProvider viewIdProvider;

            public final Div2ComponentImpl parent;

            public final DivViewFacade divView;

            public Div2ViewComponentImpl(Div2ComponentImpl parent, DivViewFacade divView) {
                this.parent = parent;
                this.divView = divView;
            }

            /**
             * The pool factory is stored on the parent, so all view components of one child share
             * it. It is created with argument 1, unlike the parent's providePoolFactory.
             */
            @Override
            public final PoolFactory getPoolFactory() {
                Div2ComponentImpl parent = this.parent;
                PoolFactory local = parent.viewPoolFactory;
                if (local == null) {
                    local = new PoolFactory(1);
                    parent.viewPoolFactory = local;
                }
                return local;
            }

            @Override
            public final ViewGroupHost getViewGroupHost() {
                // The host is built from the parent's value wrapper, the text scaling flag, the
                // view and the client context, which is the same instance getClientContext
                // returns.
                ViewGroupHost local = this.viewGroupHost;
                if (local == null) {
                    Div2ComponentImpl parent = this.parent;
                    ValueWrapper wrapper = parent.provideValueWrapper();
                    boolean textScaling = parent.componentConfig.textScalingEnabled;
                    ClientContext client = this.clientContext;
                    if (client == null) {
                        client = new ClientContext(24);
                        this.clientContext = client;
                    }
                    DivViewFacade divView = this.divView;
                    local = new ViewGroupHost(wrapper, divView, textScaling, client);
                    this.viewGroupHost = local;
                }
                return local;
            }

            @Override
            public final ViewLoaderFactory getViewLoaderFactory() {
                ViewLoaderFactory local = this.viewLoaderFactory;
                if (local == null) {
                    boolean preload = parent.componentConfig.preloadEnabled;
                    // Both providers are built, but get() is called on only one: id 1 when
                    // preloadEnabled is set, otherwise id 0. The result is stored here, so the
                    // flag is read only on the first call.
                    CachingProviderImpl factoryProvider = new CachingProviderImpl(this, 0);
                    CachingProviderImpl preloadFactoryProvider = new CachingProviderImpl(this, 1);
                    local = (ViewLoaderFactory) (preload ? preloadFactoryProvider.get() : factoryProvider.get());
                    this.viewLoaderFactory = local;
                }
                return local;
            }

            @Override
            public final AccessHolder getAccessHolder() {
                AccessHolder local = this.accessHolder;
                if (local == null) {
                    local = new AccessHolder(divView);
                    this.accessHolder = local;
                }
                return local;
            }

            @Override
            public final ValueWrapper getValueWrapper() {
                return parent.provideValueWrapper();
            }

            @Override
            public final ViewStateStore getViewStateStore() {
                ViewStateStore local = this.viewStateStore;
                if (local == null) {
                    local = new ViewStateStore(divView);
                    this.viewStateStore = local;
                }
                return local;
            }

            @Override
            public final ViewStateCache getViewStateCache() {
                // The view state cache is built from the view, the action handler and the parent's
                // shared provider state.
                ViewStateCache local = this.viewStateCache;
                if (local == null) {
                    Div2ComponentImpl parent = this.parent;
                    ComponentConfig config = parent.componentConfig;
                    ProviderState state = parent.provideProviderState();
                    DivViewFacade divView = this.divView;
                    ActionHandler actionHandler = config.actionHandler;
                    local = new ViewStateCache(divView, actionHandler, state);
                    this.viewStateCache = local;
                }
                return local;
            }

            @Override
            public final ClientContext getClientContext() {
                ClientContext local = this.clientContext;
                if (local == null) {
                    local = new ClientContext(24);
                    this.clientContext = local;
                }
                return local;
            }

            @Override
            public final ViewRegistry getViewRegistry() {
                ViewRegistry local = this.viewRegistry;
                if (local == null) {
                    local = new ViewRegistry();
                    this.viewRegistry = local;
                }
                return local;
            }

            @Override
            public final ViewHolderHost getViewHolderHost() {
                // Per-view host built from the parent's base context and the parent's view pool
                // factory, which is created here if missing; it is distinct from the parent's
                // executor-based host.
                ViewHolderHost local = this.viewHolderHost;
                if (local == null) {
                    Object hostCompanion = ViewHolderHost.Companion;
                    Div2ComponentImpl parent = this.parent;
                    ContextThemeWrapper baseContext = parent.baseContext;
                    PoolFactory factory = parent.viewPoolFactory;
                    if (factory == null) {
                        factory = new PoolFactory(1);
                        parent.viewPoolFactory = factory;
                    }
                    local = new ViewHolderHost(baseContext, 23, factory);
                    this.viewHolderHost = local;
                }
                return local;
            }

            @Override
            public final ViewIdProvider getViewIdProvider() {
                ViewIdProvider local = this.viewIdProvider;
                if (local == null) {
                    local = new ViewIdProvider();
                    this.viewIdProvider = local;
                }
                return local;
            }

            // Creates and keeps one view loader factory; id 0 is the plain one, id 1 the preloading one.
            public static final class CachingProviderImpl implements InstanceProvider {
                public ViewLoaderFactory instance;

                public final Div2ViewComponentImpl component;

                public final int id;

                public CachingProviderImpl(Div2ViewComponentImpl component, int id) {
                    this.component = component;
                    this.id = id;
                }

                @Override
                public final Object get() {
                    // Each provider object caches its own factory. Both ids build a
                    // ViewLoaderFactory over the view and the parent's component state and differ
                    // only in the last argument; any other id throws AssertionError.
                    ViewLoaderFactory local = this.instance;
                    if (local == null) {
                        Div2ViewComponentImpl component = this.component;
                        Div2ComponentImpl parent = component.parent;
                        DivViewFacade divView = component.divView;
                        switch (id) {
                            case 0:
                                local = new ViewLoaderFactory(divView, parent.provideComponentState(), 0);
                                break;

                            case 1:
                                local = new ViewLoaderFactory(divView, parent.provideComponentState(), 1);
                                break;

                            default:
                                throw new AssertionError();
                        }
                        this.instance = local;
                    }
                    return local;
                }
            }

            public static final class ComponentFactoryImpl implements Div2ViewComponent.Builder {
                public Div2ComponentImpl parent;

                public DivViewFacade divView;

                @Override
                public final Div2ViewComponent.Builder divView(DivViewFacade divView) {
                    this.divView = divView;
                    return this;
                }

                @Override
                public final Div2ViewComponent build() {
                    // Passes parent and divView as stored, with no null check.
                    return new Div2ViewComponentImpl(parent, divView);
                }
            }
        }

        // Provides component-scoped values by index: 0 component state, 1 component binder, 2 context provider.
        public static final class ProviderImpl implements InstanceProvider {
            public final Div2ComponentImpl component;

            public final int id;

            public ProviderImpl(Div2ComponentImpl component, int id) {
                this.component = component;
                this.id = id;
            }

            @Override
            public final Object get() {
                // Indexes 0 and 2 delegate to cached provide methods, and index 1 builds the
                // component binder inline with the same code as getComponentBinder. Unknown ids
                // throw AssertionError.
                Div2ComponentImpl component = this.component;
                switch (id) {
                    case 0:
                        return component.provideComponentState();

                    case 1:
                        ComponentBinder binder = component.componentBinder;
                        if (binder == null) {
                            binder = new ComponentBinder(component.provideContextProvider(), component.provideComponentState());
                            component.componentBinder = binder;
                        }
                        return binder;

                    case 2:
                        return component.provideContextProvider();

                    default:
                        throw new AssertionError();
                }
            }
        }

        public static final class ComponentFactoryImpl implements Div2Component.Builder {
            public Yatagan$DivKitComponent parent;

            public ContextThemeWrapper baseContext;

            public ComponentConfig componentConfig;

            public Integer themeId;

            public ThemeConfig themeConfig;

            public ConfigHolder configHolder;

            public DivConfig divConfig;

            @Override
            public final Div2Component.Builder demoTheme() {
                // Points the theme id at the demo style resource; this is the only builder setter
                // for themeId, so without it themeId stays null.
                this.themeId = com.yandex.divkit.demo.R.style.Div_Theme_Demo;
                return this;
            }

            @Override
            public final Div2Component build() {
                // Copies the builder's fields as they are: parent comes from div2Component() and
                // the rest from the setters, none of them checked.
                return new Div2ComponentImpl(parent, baseContext, componentConfig, themeId, themeConfig, configHolder, divConfig);
            }

            @Override
            public final Div2Component.Builder divConfig(DivConfig divConfig) {
                this.divConfig = divConfig;
                return this;
            }

            @Override
            public final Div2Component.Builder configHolder(ConfigHolder configHolder) {
                this.configHolder = configHolder;
                return this;
            }

            @Override
            public final Div2Component.Builder componentConfig(ComponentConfig componentConfig) {
                this.componentConfig = componentConfig;
                return this;
            }

            @Override
            public final Div2Component.Builder themeConfig(ThemeConfig themeConfig) {
                this.themeConfig = themeConfig;
                return this;
            }

            @Override
            public final Div2Component.Builder baseContext(ContextThemeWrapper baseContext) {
                this.baseContext = baseContext;
                return this;
            }
        }
    }

    // Provides application-scoped values by index: 0 metric logger, 1 preloader, 2 executor,
    // 3 send beacon manager, 4 metrics sink, 5 value holder.
    public static final class ProviderImpl implements InstanceProvider {
        public final Yatagan$DivKitComponent component;

        public final int id;

        public ProviderImpl(Yatagan$DivKitComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public final Object get() {
            Yatagan$DivKitComponent component = this.component;
            // Index 0 builds a new metric logger on every get(). Indexes 1, 3 and 4 return the
            // single cached instance, and 2 returns the module's executor without caching. Index 5
            // creates the value holder under the same marker-lock pattern.
            switch (id) {
                case 0:
                    return component.createMetricLogger();

                case 1:
                    return component.provideDivPreloader();

                case 2:
                    return (ExecutorService) component.module.executorService;

                case 3:
                    return component.provideSendBeaconManager();

                case 4:
                    return component.provideMetricsSink();

                case 5:
                    Object local = component.valueHolder;
                    if (local instanceof UninitializedLock) {
                        synchronized (local) {
                            Object current = component.valueHolder;
                            if (current instanceof UninitializedLock) {
                                current = new ValueHolder(6);
                                component.valueHolder = current;
                            }
                            local = current;
                        }
                    }
                    return (ValueHolder) local;

                default:
                    throw new AssertionError();
            }
        }
    }

    public static final class ComponentFactoryImpl implements DivKitComponent.Builder {
        public Context context;

        public DivModule module;

        @Override
        public final DivKitComponent.Builder module(DivModule module) {
            this.module = module;
            return this;
        }

        @Override
        public final Yatagan$DivKitComponent build() {
            // Calling build twice yields two independent components, each with its own markers and
            // singletons.
            return new Yatagan$DivKitComponent(context, module);
        }

        @Override
        public final DivKitComponent.Builder context(Context context) {
            this.context = context;
            return this;
        }
    }
}
