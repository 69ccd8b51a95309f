/*
 * Holds the MetricLogger that metrics are reported through.
 */
package unnamed;

/**
 * Reports metrics through a logger.
 */
public final class MetricReporter {
    public final MetricLogger logger;

    public MetricReporter(MetricLogger logger) {
        this.logger = logger;
    }
}
