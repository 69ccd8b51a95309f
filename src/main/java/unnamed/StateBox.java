/*
 * Holds duration counters for one session and flattens them into a map for reporting.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The view-pool profiler's session (kind 18), also its lock: overall and current duration
 * counters and counters per key.
 */
public final class StateBox {
    public final int kind;
    public final Counter overall = new Counter();
    public final Counter current = new Counter();
    public final StatsMap perKey = new StatsMap();

    public StateBox(int kind) {
        this.kind = kind;
    }

    /**
     * For each counter that has counts: "<name> count" and "<name> avg" (the mean duration), the
     * per-key counters under their keys.
     */
    public Map<String, Object> snapshot() {
        // Insertion order puts overall and current first, followed by the per-key counters in the
        // map's iteration order.
        LinkedHashMap<String, Object> out = new LinkedHashMap<>();
        put(out, "overall", overall);
        put(out, "current", current);
        for (Map.Entry<String, Counter> entry : perKey.entrySet()) {
            put(out, entry.getKey(), entry.getValue());
        }
        return out;
    }

    private static void put(Map<String, Object> out, String name, Counter counter) {
        if (counter.count > 0) {
            out.put(name + " count", counter.count);
            // Example: a count of 4 and a sum of 100 give an avg of 25. Counters with a count of 0
            // never reach this line, so there is no division by zero.
            out.put(name + " avg", counter.sum / counter.count);
        }
    }
}
