/*
 * A count-bounded, access-ordered map with no locking of its own and no eviction callback.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * A map of up to maxSize entries in access order; a put past the limit evicts the least recently
 * used entries. Callers synchronize on it.
 */
public final class LruStore {
    public final long maxSize;
    /**
     * Access order makes both gets and puts, including a put on a key that is already present,
     * move the entry to the end.
     */
    private final LinkedHashMap map = new LinkedHashMap(100, 0.75f, true);

    public LruStore(long maxSize) {
        this.maxSize = maxSize;
    }

    public Object get(Object key) {
        return map.get(key);
    }

    public Object put(Object key, Object value) {
        Object old = map.put(key, value);
        Iterator it = map.keySet().iterator();
        // Eviction removes from the front, the least recently used end. With maxSize 2, putting a,
        // b and c drops a. The entry just put sits at the end, so a maxSize of 0 evicts it as
        // well.
        while (map.size() > maxSize && it.hasNext()) {
            it.next();
            it.remove();
        }
        return old;
    }
}
