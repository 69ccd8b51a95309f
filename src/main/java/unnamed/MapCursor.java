/*
 * Wraps an entry iterator and remembers the last entry it returned, so a caller can read that
 * entry's value after calling next.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterates a map's entries; getValue reads the value of the entry last returned by next.
 */
public final class MapCursor implements Iterator {
    private final Iterator entries;
    private Map.Entry current;

    public MapCursor(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Map.Entry next() {
        // getValue reads this field, so next must be called at least once before getValue is used.
        current = (Map.Entry) entries.next();
        return current;
    }

    public Object getValue() {
        return current.getValue();
    }
}
