/*
 * Sink interface taking one long value per metric name.
 */
package unnamed;

/**
 * Where the recorded metrics go: one value, in milliseconds or counts, per metric name.
 */
public interface MetricsConfig {
    void report(String metricName, long value);
}
