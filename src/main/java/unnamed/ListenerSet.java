/*
 * add and iterator share the set's monitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Listeners, each once, in the order added. Iteration walks a snapshot, so listeners may be added
 * while it runs.
 */
public final class ListenerSet implements Iterable<Object> {
    public final ArrayList<Object> listeners = new ArrayList<>();

    public synchronized void add(Object listener) {
        // contains uses equals, so a listener equal to one already present is ignored; each add
        // scans the whole list.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public synchronized Iterator<Object> iterator() {
        // toArray copies the list, so adds made after this point don't reach the returned
        // iterator.
        return new ListenerIterator(listeners.toArray());
    }
}
