/*
 * Keeps two HashMaps keyed by name, one for byte totals and one for counts. Both start empty, and
 * the fields are final but the maps stay mutable.
 */
package unnamed;

import java.util.HashMap;

/**
 * Per-name totals of bytes and counts, with names given by the registry.
 */
public final class Statistics implements StatisticsSource {
    public final NameRegistry registry;
    public final HashMap bytesByName = new HashMap();
    public final HashMap countByName = new HashMap();

    public Statistics(NameRegistry registry) {
        this.registry = registry;
    }
}
