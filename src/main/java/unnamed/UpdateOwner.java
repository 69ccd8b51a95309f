/*
 * Callback contract through which batched profiler durations arrive as one key-to-value snapshot
 * map.
 */
package unnamed;

import java.util.Map;

/**
 * Receives the view-pool profiler's batched durations on the main thread.
 */
public interface UpdateOwner {
    void publish(Map<String, Object> snapshot);
}
