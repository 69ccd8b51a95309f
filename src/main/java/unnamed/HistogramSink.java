/*
 * Reports durations and counts to the metrics config as plain numbers.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * The metrics sink built from the metrics config: durations go to the config in milliseconds,
 * counts as they are.
 */
public final class HistogramSink implements MetricsSink {
    public final MetricsConfig config;

    public HistogramSink(MetricsConfig config) {
        this.config = config;
    }

    @Override
    public void recordDuration(long duration, String metricName, TimeUnit unit) {
        // toMillis truncates, so 1500 microseconds is reported as 1.
        config.report(metricName, unit.toMillis(duration));
    }

    @Override
    public void recordCount(int count, String metricName) {
        config.report(metricName, count);
    }
}
