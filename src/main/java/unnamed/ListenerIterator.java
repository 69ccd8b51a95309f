/*
 * Walks a fixed array from index 0. This class never changes the array, so later changes to the
 * set don't affect a walk in progress.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a snapshot of a ListenerSet.
 */
public final class ListenerIterator implements Iterator<Object> {
    public final Object[] items;
    public int index;

    public ListenerIterator(Object[] items) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return index < items.length;
    }

    @Override
    public Object next() {
        // Going past the end throws NoSuchElementException. remove keeps Iterator's default and
        // throws UnsupportedOperationException.
        if (index >= items.length) {
            throw new NoSuchElementException();
        }
        return items[index++];
    }
}
