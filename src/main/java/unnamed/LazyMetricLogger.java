/*
 * Implements MetricLogger by forwarding durations to a MetricsSink taken from sinkProvider and log
 * lines to an optional delegate.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * The live metric logger. The sink is resolved on the first metric, not before; a metric is
 * recorded as a duration in milliseconds under "category.name". Log lines go to the reporter.
 */
public final class LazyMetricLogger implements MetricLogger {
    public final InstanceProvider sinkProvider;
    public final SupplierAdapter valueHolder;
    public final CoreDependencies dependencies;
    public final MetricLogger reporter;

    public LazyMetricLogger(InstanceProvider sinkProvider, SupplierAdapter valueHolder, CoreDependencies dependencies, MetricLogger reporter) {
        this.sinkProvider = sinkProvider;
        this.valueHolder = valueHolder;
        this.dependencies = dependencies;
        this.reporter = reporter;
    }

    /**
     * The provider is asked on every metric. For example, JsonRepository's read arrives as
     * category "JsonRepository" and name "read", and is recorded as "JsonRepository.read" in
     * milliseconds.
     */
    @Override
    public void recordMetric(String category, String name, long value) {
        ((MetricsSink) sinkProvider.get()).recordDuration(value, category + "." + name, TimeUnit.MILLISECONDS);
    }

    @Override
    public void log(int level, String msg) {
        // With no reporter, log lines are dropped.
        if (reporter != null) {
            reporter.log(level, msg);
        }
    }
}
