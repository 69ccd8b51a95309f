/*
 * Holds a div context's settings as public mutable fields that the host fills in before it builds
 * components. Nothing here validates or copies them. Only primaryDependency starts with a value, a
 * fresh empty ConfigHolder. Every other reference starts null and every switch starts false until
 * the host sets it.
 */
package unnamed;

/**
 * The configuration of a div context: the host's handlers, loaders and switches that every
 * Div2Component built for the context reads. The primary dependency is the global variable store,
 * the secondary one the context's own variables.
 */
public class ComponentConfig {
    /**
     * Each config creates its own map, so two configs start with separate global variables unless
     * this field is reassigned to share one.
     */
    public ConfigHolder primaryDependency = new ConfigHolder();
    public DivConfig secondaryDependency;
    public ImageLoader imageLoader;
    public ActionHandler actionHandler;
    public StateHandler stateHandler;
    public ErrorHandler errorHandler;
    public ErrorCollector errorCollector;
    public ExtensionHandler extensionHandler;
    /** Makes the views of the custom divs it supports; may be null. */
    public CustomViewAdapter customViewAdapter;
    public StorageListener storageListener;
    public DataHolder dataHolder;
    public ScopeStore scopeStore;
    public ValueResolver valueResolver;
    public TextStyleProvider textStyleProvider;
    public PoolingSettings poolingSettings;
    public ResourceSettings resourceSettings;
    public Object viewLoaderSettings;
    public Object stateProviders;
    public Object storageHandlers;
    public Object taggedValues;
    public boolean beaconConfig;
    public boolean beaconSettings;
    public boolean accessibilityEnabled;
    public boolean clickTrackingEnabled;
    public boolean visibilityTrackingEnabled;
    public boolean imagePreviewEnabled;
    public boolean layoutHelperEnabled;
    public boolean poolProfileEnabled;
    public boolean poolingEnabled;
    public boolean preloadEnabled;
    public boolean recordChangesEnabled;
    public boolean textScalingEnabled;
    public boolean themeWrapperEnabled;
}
