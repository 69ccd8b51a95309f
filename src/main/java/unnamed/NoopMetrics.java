/*
 * MetricLogger whose methods have empty bodies, shared through INSTANCE, so metric and log calls
 * cost nothing beyond the call.
 */
package unnamed;

/**
 * The metric logger used while metrics are disabled: it drops everything.
 */
public final class NoopMetrics implements MetricLogger {
    public static final NoopMetrics INSTANCE = new NoopMetrics();

    @Override
    public void recordMetric(String category, String name, long value) {
    }

    @Override
    public void log(int level, String msg) {
    }
}
