/*
 * A key view over the map a BackingMultimap uses to hold its value collections. Every removal
 * path, including clear, both empties the removed collection and lowers the multimap's totalSize
 * by that collection's size, so the total stays in step with the values. equals, hashCode and
 * containsAll go to the backing map's own key set.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Live key-set view of a BackingMultimap's map (or of a range of it). Removing a key drops all of
 * its values and lowers the multimap's totalSize by their count. Adding is not supported.
 */
public class MapKeySet extends AbstractSet {
    public final BackingMultimap multimap;
    public final Map map;

    public MapKeySet(BackingMultimap multimap, Map map) {
        this.multimap = multimap;
        this.map = map;
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return this.map.containsKey(o);
    }

    @Override
    public Iterator iterator() {
        final Iterator entryIterator = this.map.entrySet().iterator();
        return new Iterator() {
            Map.Entry entry;

            @Override
            public boolean hasNext() {
                return entryIterator.hasNext();
            }

            @Override
            public Object next() {
                this.entry = (Map.Entry) entryIterator.next();
                return this.entry.getKey();
            }

            @Override
            public void remove() {
                // Only once per next.
                if (this.entry == null) {
                    // Clearing entry after each remove is what makes a second remove without a new
                    // next fail.
                    throw new IllegalStateException("no calls to next() since the last call to remove()");
                }
                // The value collection is read before the map entry is removed, so its size is
                // still known for the totalSize update.
                Collection collection = (Collection) this.entry.getValue();
                entryIterator.remove();
                MapKeySet.this.multimap.totalSize -= collection.size();
                // Clearing the collection also empties it for any code that still holds a
                // reference to it.
                collection.clear();
                this.entry = null;
            }
        };
    }

    /**
     * Removes key with all its values; true only if at least one value went.
     */
    @Override
    public boolean remove(Object key) {
        int count = 0;
        Collection collection = (Collection) this.map.remove(key);
        if (collection != null) {
            count = collection.size();
            collection.clear();
            this.multimap.totalSize -= count;
        }
        // A key that is absent returns false, and so does a key whose collection was already
        // empty, even though that key is still removed. A key with 3 values lowers totalSize by 3
        // and returns true.
        return count > 0;
    }

    @Override
    public void clear() {
        // Clearing through the iterator keeps totalSize correct for every key, where clearing the
        // map directly would skip it.
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    @Override
    public boolean containsAll(Collection c) {
        return this.map.keySet().containsAll(c);
    }

    @Override
    public boolean equals(Object o) {
        // Delegating means this view equals any Set that holds the same keys.
        return this == o || this.map.keySet().equals(o);
    }

    @Override
    public int hashCode() {
        return this.map.keySet().hashCode();
    }
}
