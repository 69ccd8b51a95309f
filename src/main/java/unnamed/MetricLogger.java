/*
 * Sink for named numeric metrics grouped by category, and for leveled log messages.
 */
package unnamed;

public interface MetricLogger {

    void recordMetric(String category, String name, long value);

    void log(int level, String msg);

}
