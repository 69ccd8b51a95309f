/*
 * Keeps counters in insertion order and makes entrySet hand out MapCursor iterators over the real
 * entries. Each entrySet call builds a new view whose size reads the live map. Inherited set
 * operations such as contains walk that same MapCursor iterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Counters by key, in insertion order; its entry iterator is a MapCursor.
 */
public final class StatsMap extends LinkedHashMap<String, Counter> {
    @Override
    public Set<Map.Entry<String, Counter>> entrySet() {
        final Set<Map.Entry<String, Counter>> entries = super.entrySet();
        return new AbstractSet<Map.Entry<String, Counter>>() {
            @Override
            public Iterator iterator() {
                return new MapCursor(entries.iterator());
            }

            @Override
            public int size() {
                return entries.size();
            }
        };
    }
}
