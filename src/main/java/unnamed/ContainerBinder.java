/*
 * Holds the helpers that container binding needs, all fixed at construction. A static helper turns
 * a separator's placement into divider flags.
 */
package unnamed;

/**
 * Binds container divs.
 */
public class ContainerBinder {
    public final Environment environment;
    public final ContextProvider contextProvider;
    public final InstanceProvider componentState;
    public final TextStyleProvider textStyleProvider;
    public final ResourceCache resourceCache;
    public final AnalyticsCollector collector;
    public final BeaconSender beaconSender;
    public final TaggedHolder tags;
    public final PoolFactory poolFactory;
    public final DataHolder dataHolder;
    public final VisibilityTracker tracker;
    public final ValueWrapper wrapper;
    public final ScriptCache scriptCache;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public ContainerBinder(Environment environment, ContextProvider contextProvider, InstanceProvider componentState, TextStyleProvider textStyleProvider,
            ResourceCache resourceCache, AnalyticsCollector collector, BeaconSender beaconSender, TaggedHolder tags, PoolFactory poolFactory,
            DataHolder dataHolder, VisibilityTracker tracker, ValueWrapper wrapper, ScriptCache scriptCache) {
        this.environment = environment;
        this.contextProvider = contextProvider;
        this.componentState = componentState;
        this.textStyleProvider = textStyleProvider;
        this.resourceCache = resourceCache;
        this.collector = collector;
        this.beaconSender = beaconSender;
        this.tags = tags;
        this.poolFactory = poolFactory;
        this.dataHolder = dataHolder;
        this.tracker = tracker;
        this.wrapper = wrapper;
        this.scriptCache = scriptCache;
    }

    /**
     * A separator's places as LinearLayout divider flags: 1 start, 2 between items, 4 end.
     */
    public static int separatorFlags(ContainerBinder binder, ContainerDiv separator, CardExpressionResolver resolver) {
        // Each place adds its own bit, so any mix is possible. Start and end without between gives
        // 1 | 4 = 5, all three give 7, and none gives 0.
        int flags = 0;
        if (separator.showAtStart) {
            flags |= 1;
        }
        if (separator.showBetween) {
            flags |= 2;
        }
        if (separator.showAtEnd) {
            flags |= 4;
        }
        return flags;
    }
}
