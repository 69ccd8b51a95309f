/*
 * An access-ordered LinkedHashMap keeps recently used keys, including those read by get, at the
 * end; put keeps a running byte total and removes entries from the front until that total fits.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An in-memory cache of byte arrays by key, dropping the least recently used entries once the
 * total size passes maxBytes. Callers synchronize on its owner.
 */
public final class ByteCache {
    public final long maxBytes;
    private final LinkedHashMap<Object, byte[]> entries = new LinkedHashMap<>(16, 0.75F, true);
    private long size;

    public ByteCache(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    /** The cached bytes, or null. */
    public Object get(Object key) {
        return entries.get(key);
    }

    public void put(Object key, byte[] value) {
        byte[] previous = entries.put(key, value);
        if (previous != null) {
            // Replacing a key subtracts its old array, so each key is counted once.
            size -= previous.length;
        }
        size += value.length;
        java.util.Iterator<Map.Entry<Object, byte[]>> iterator = entries.entrySet().iterator();
        // Example: maxBytes 10 holding 4 and 4 bytes; a put of 5 makes 13, so the oldest 4 goes,
        // leaving 9. An entry bigger than maxBytes by itself is removed too.
        while (size > maxBytes && iterator.hasNext()) {
            Map.Entry<Object, byte[]> eldest = iterator.next();
            size -= eldest.getValue().length;
            iterator.remove();
        }
    }
}
