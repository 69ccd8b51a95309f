/*
 * Keeps beacon entries in insertion order and hands them out through a QueueIterator over that
 * list.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * The beacons waiting to be sent, oldest first.
 */
public final class UrlQueue implements Iterable {
    private final LinkedList entries = new LinkedList();

    public void add(BeaconEntry entry) {
        entries.add(entry);
    }

    @Override
    public Iterator iterator() {
        return new QueueIterator(entries.iterator());
    }
}
