/*
 * A size-bounded LRU cache that subclasses tune through two hooks: sizeOf weighs each entry and
 * entryRemoved hears of every entry that leaves or is replaced. The map and the running size
 * change only while lock is held. entryRemoved always runs after the lock is released, so a
 * subclass callback never runs while holding it. Each put ends in a trim to maxSize.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A least-recently-used cache bounded by the total size of its values (sizeOf each, 1 by
 * default). entryRemoved is told of every value evicted, removed or replaced. State is guarded by
 * lock.
 */
public class LruCacheBase {
    public final Object lock = new Object();
    /**
     * Access order, the third argument, moves an entry to the end on every get or put, so
     * iteration starts at the least recently used entry.
     */
    private final LinkedHashMap map = new LinkedHashMap(0, 0.75f, true);
    /**
     * The sum of sizeOf over all entries. It stays correct only if sizeOf returns the same number
     * for an entry each time it is asked.
     */
    public int size;
    public int maxSize;

    public LruCacheBase(int maxSize) {
        this.maxSize = maxSize;
    }

    protected int sizeOf(Object key, Object value) {
        return 1;
    }

    protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
    }

    public final Object get(Object key) {
        synchronized (lock) {
            return map.get(key);
        }
    }

    public final Object put(Object key, Object value) {
        Object previous;
        synchronized (lock) {
            // The new value's size is added first and the replaced value's size taken off after.
            // With default sizes, replacing a key leaves size unchanged.
            size += sizeOf(key, value);
            previous = map.put(key, value);
            if (previous != null) {
                size -= sizeOf(key, previous);
            }
        }
        if (previous != null) {
            // A replaced value is reported with evicted false and the new value alongside it.
            entryRemoved(false, key, previous, value);
        }
        // Trimming happens outside the lock, so another thread's put can interleave with it.
        trimToSize(maxSize);
        return previous;
    }

    public final Object remove(Object key) {
        Object previous;
        synchronized (lock) {
            previous = map.remove(key);
            if (previous != null) {
                size -= sizeOf(key, previous);
            }
        }
        if (previous != null) {
            // remove never trims, because removing only lowers the size.
            entryRemoved(false, key, previous, null);
        }
        return previous;
    }

    /** Evicts least recently used entries until the total size is at most maxSize; -1 empties. */
    public void trimToSize(int maxSize) {
        while (true) {
            Object key;
            Object value;
            synchronized (lock) {
                // A target of -1 can never be met, since size is never negative, so the loop runs
                // until the map is empty. The isEmpty check also ends the loop if size and the map
                // ever disagree.
                if (size <= maxSize || map.isEmpty()) {
                    return;
                }
                Iterator it = map.entrySet().iterator();
                // The first entry in access order is the eldest. With maxSize 3, putting a, b and
                // c, then getting a, then putting d evicts b.
                Map.Entry eldest = (Map.Entry) it.next();
                key = eldest.getKey();
                value = eldest.getValue();
                it.remove();
                size -= sizeOf(key, value);
            }
            // The lock is released before each eviction is reported and taken again for the next
            // one.
            entryRemoved(true, key, value, null);
        }
    }
}
