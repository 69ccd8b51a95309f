/*
 * Carries four values and serves them through both interfaces; isEnabled and
 * getMetricsConfigProvider read the fields directly.
 */
package unnamed;

/**
 * The resolved application configuration: it is the core config and the core dependencies at
 * once. Metrics run only while enabled; the reporter receives the metric logger's log lines.
 */
public final class ResolvedDependencies implements CoreConfig, CoreDependencies {
    public final boolean enabled;
    /**
     * Handed back as is by getMetricsConfigProvider, without being evaluated.
     */
    public final LazyValue metricsConfigProvider;
    public final MetricLogger reporter;
    /**
     * Holds the lazily built parts, such as the span source.
     */
    public final Settings settings;

    public ResolvedDependencies(boolean enabled, LazyValue metricsConfigProvider, MetricLogger reporter, Settings settings) {
        this.enabled = enabled;
        this.metricsConfigProvider = metricsConfigProvider;
        this.reporter = reporter;
        this.settings = settings;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public LazyValue getMetricsConfigProvider() {
        return metricsConfigProvider;
    }

    /**
     * The lazily built parts of the configuration.
     */
    public static final class Settings {
        public final LazyValue spanSource;

        public Settings(LazyValue spanSource) {
            this.spanSource = spanSource;
        }
    }
}
