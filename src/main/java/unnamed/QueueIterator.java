/*
 * Forwards hasNext, next and remove to the queue's own iterator, so remove follows that iterator's
 * rules, such as needing a prior call to next.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterates a url queue; remove() takes the last returned entry out of the queue.
 */
public final class QueueIterator implements Iterator {
    public final Iterator delegate;

    public QueueIterator(Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }

    @Override
    public void remove() {
        delegate.remove();
    }
}
