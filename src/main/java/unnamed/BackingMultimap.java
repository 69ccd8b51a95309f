/*
 * Base state of a multimap: the backing map of per-key value collections and a total value count
 * that starts at 0.
 */
package unnamed;

import java.util.Map;

/**
 * A multimap kept as a map from each key to the collection of its values. totalSize counts the
 * values over all keys; the key-set views keep it in step when they remove keys.
 */
public class BackingMultimap {
    public final Map map;
    public int totalSize;

    /**
     * map must be empty; it becomes the backing store.
     */
    public BackingMultimap(Map map) {
        this.map = map;
    }
}
