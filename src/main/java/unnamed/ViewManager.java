/*
 * Holds, fixed at construction, the six collaborators used to build a component's expression
 * runtimes: the div config, the config holder, the analytics collector, the value wrapper, the
 * data holder and the content bridge.
 */
package unnamed;

/**
 * Provides the expression runtimes of a component's cards over the context's variables, the
 * global variables and the stored values.
 */
public final class ViewManager {
    public final DivConfig divConfig;
    public final ConfigHolder configHolder;
    public final AnalyticsCollector collector;
    public final ValueWrapper wrapper;
    public final DataHolder dataHolder;
    public final ContentBridge contentBridge;

    /**
     * No argument is checked for null here.
     */
    public ViewManager(DivConfig divConfig, ConfigHolder configHolder, AnalyticsCollector collector, ValueWrapper wrapper, DataHolder dataHolder, ContentBridge contentBridge) {
        this.divConfig = divConfig;
        this.configHolder = configHolder;
        this.collector = collector;
        this.wrapper = wrapper;
        this.dataHolder = dataHolder;
        this.contentBridge = contentBridge;
    }
}
