/*
 * A configuration record: its dependencies are final and fixed at construction, while its mutable
 * fields are filled in by a builder afterwards. The no-argument constructor leaves every
 * dependency null and kind 0.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Merged type. Built by its builder it is a context's configuration, whose secondary dependency
 * is a DivConfig holding the context's variables; built with binder arguments (kind 5) it binds
 * pager divs. A builder also sets the action mapper, fonts and extensions.
 */
public final class DivConfig extends ComponentConfig {
    public final int kind;
    /**
     * A ConcurrentHashMap, so variables can be read and written from several threads without
     * outside locking; it rejects null keys and values.
     */
    public final ConcurrentHashMap<String, Object> variables = new ConcurrentHashMap<>();
    public final Environment environment;
    public final ContextProvider contextProvider;
    public final InstanceProvider componentState;
    public final PoolFactory poolFactory;
    public final AnalyticsCollector collector;
    public final BinderRegistry registry;
    public final PoolConstants constants;
    /**
     * These four fields stay null until assigned, as DivConfigBuilder.build does.
     */
    public DefaultMapper handler;
    public FontProvider fontProvider;
    public Map extraFontProviders;
    public List extensions;

    public DivConfig() {
        this(null, null, null, null, null, null, null, 0);
    }

    /**
     * Arguments are stored as given; the kind the caller picks is the only thing that tells the
     * two uses apart.
     */
    public DivConfig(Environment environment, ContextProvider contextProvider, InstanceProvider componentState, PoolFactory poolFactory, AnalyticsCollector collector,
            BinderRegistry registry, PoolConstants constants, int kind) {
        this.environment = environment;
        this.contextProvider = contextProvider;
        this.componentState = componentState;
        this.poolFactory = poolFactory;
        this.collector = collector;
        this.registry = registry;
        this.constants = constants;
        this.kind = kind;
    }
}
