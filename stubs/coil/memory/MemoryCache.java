// Stand-in for Coil's coil.memory.MemoryCache.Key (AAR only).
package coil.memory;

import java.util.Collections;
import java.util.Map;

/**
 * A memory cache; stands in only for its key type.
 */
public interface MemoryCache {
    /**
     * A memory cache key: a string key plus extras; equal when both are equal.
     */
    final class Key {
        public final String key;
        public final Map extras;

        public Key(String key, Map extras) {
            this.key = key;
            this.extras = extras;
        }

        public Key(String key) {
            this(key, Collections.emptyMap());
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Key)) {
                return false;
            }
            Key k = (Key) other;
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
}
