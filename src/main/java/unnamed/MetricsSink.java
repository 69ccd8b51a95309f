/*
 * Receives named metrics, either a duration with its time unit or a count.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public interface MetricsSink {
    void recordDuration(long duration, String metricName, TimeUnit unit);

    void recordCount(int count, String metricName);
}
