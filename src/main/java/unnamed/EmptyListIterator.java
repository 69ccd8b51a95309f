/*
 * Base for list iterators whose subclasses supply the navigation. add and set are final here, so
 * no subclass can make them change the list.
 */
package unnamed;

import java.util.ListIterator;

/**
 * A list iterator that supports neither remove, set nor add.
 */
public abstract class EmptyListIterator extends BaseIterator implements ListIterator {

    public EmptyListIterator() {
    }

    /**
     * Always throws UnsupportedOperationException.
     */
    @Override
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    /**
     * Always throws UnsupportedOperationException.
     */
    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }
}
