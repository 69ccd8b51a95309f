/*
 * Base iterator whose remove is final and always throws, so no subclass can remove; subclasses
 * supply hasNext and next.
 */
package unnamed;

import java.util.Iterator;

/**
 * An iterator that does not support remove.
 */
public abstract class BaseIterator implements Iterator {

    public BaseIterator() {
    }

    /**
     * Always throws UnsupportedOperationException and leaves the source unchanged.
     */
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
