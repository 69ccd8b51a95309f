/*
 * A SortedSet view over the keys of a SortedMap belonging to a BackingMultimap. Ordering and
 * endpoint queries go straight to the backing map. Range views wrap the matching submap in a new
 * view with the same owner, so they stay backed by the same map.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedMapKeySetView extends MapKeySet implements SortedSet {
    public final BackingMultimap owner;

    public SortedMapKeySetView(BackingMultimap owner, SortedMap backingMap) {
        super(owner, backingMap);
        this.owner = owner;
    }

    /**
     * The cast relies on map being the SortedMap passed to the constructor.
     */
    public SortedMap getBackingMap() {
        return (SortedMap) this.map;
    }

    @Override
    public final Comparator comparator() {
        return getBackingMap().comparator();
    }

    @Override
    public final Object first() {
        // Throws NoSuchElementException on an empty map, as SortedMap.firstKey does.
        return getBackingMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object toElement) {
        // Example: for keys {1,3,5}, headSet(5) yields {1,3}, because toElement is exclusive.
        return new SortedMapKeySetView(this.owner, getBackingMap().headMap(toElement));
    }

    @Override
    public final Object last() {
        return getBackingMap().lastKey();
    }

    @Override
    public SortedSet subSet(Object fromElement, Object toElement) {
        return new SortedMapKeySetView(this.owner, getBackingMap().subMap(fromElement, toElement));
    }

    @Override
    public SortedSet tailSet(Object fromElement) {
        return new SortedMapKeySetView(this.owner, getBackingMap().tailMap(fromElement));
    }
}
