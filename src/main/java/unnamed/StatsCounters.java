package unnamed;

/**
 * Decoder counters; writers update them under the object's monitor.
 */
public final class StatsCounters {
}
