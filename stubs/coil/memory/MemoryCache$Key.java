// Stand-in for Coil's coil.memory.MemoryCache.Key (AAR only).
package coil.memory;

import java.util.Collections;
import java.util.Map;

/**
 * A memory cache key: a string key plus extras; equal when both are equal.
 */
public final class MemoryCache$Key {
    public final String key;
    public final Map extras;

    public MemoryCache$Key(String key, Map extras) {
        this.key = key;
        this.extras = extras;
    }

    public MemoryCache$Key(String key) {
        this(key, Collections.emptyMap());
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MemoryCache$Key)) {
            return false;
        }
        MemoryCache$Key k = (MemoryCache$Key) other;
        return key.equals(k.key) && extras.equals(k.extras);
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + extras.hashCode();
    }

    @Override
    public String toString() {
        return "Key(key=" + key + ", extras=" + extras + ")";
    }
}
