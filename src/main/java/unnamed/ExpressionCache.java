/*
 * A concurrent map from expression source text to a parsed form, plus providers for a metric
 * logger and an executor. The map is filled by its users, not here.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Application-wide cache of parsed expressions, keyed by their source text. Parsing is timed
 * through the metric logger its provider yields.
 */
public final class ExpressionCache {
    public final ConcurrentHashMap<String, Object> entries = new ConcurrentHashMap<>();
    public final InstanceProvider metricLogger;
    public final InstanceProvider executor;

    public ExpressionCache(InstanceProvider metricLogger, InstanceProvider executor) {
        this.metricLogger = metricLogger;
        this.executor = executor;
    }
}
