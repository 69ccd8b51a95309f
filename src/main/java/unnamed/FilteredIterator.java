/*
 * Lazy iterator over the elements of a source iterator that pass a test. In mode 0 the test is a
 * Filter; in mode 1 it is membership in an IntersectionView's second collection while walking its
 * first. hasNext fetches the next match once and caches it, and next hands it over. The state
 * field records progress: 1 holds a cached value, 2 needs one, 3 is exhausted and 4 marks a fetch
 * in progress.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteredIterator extends BaseIterator {
    public Iterator iterator;
    public int mode;
    public Object nextValue;
    public Object predicate;
    public int state = 2;

    public FilteredIterator() {
    }

    public final Object computeNext() {
        switch (this.mode) {
            case 0:
                while (true) {
                    Iterator iterator = this.iterator;
                    if (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (((Filter) this.predicate).apply(next)) {
                            return next;
                        }
                    } else {
                        // The end is signalled through state rather than the return value, so a
                        // null element that passes the test is still returned.
                        this.state = 3;
                        return null;
                    }
                }
            default:
                while (true) {
                    Iterator iterator2 = this.iterator;
                    if (iterator2.hasNext()) {
                        Object next2 = iterator2.next();
                        if (((IntersectionView) this.predicate).second.contains(next2)) {
                            return next2;
                        }
                    } else {
                        this.state = 3;
                        return null;
                    }
                }
        }
    }

    @Override
    public final boolean hasNext() {
        // State 4 here means computeNext is still running or threw earlier, so re-entry or use
        // after a failed fetch raises IllegalStateException.
        if (this.state == 4) {
            throw new IllegalStateException();
        }
        switch (StringUtil.ordinal(this.state)) {
            case 0:
                return true;
            case 2:
                return false;
            default:
                // Set before the fetch, so a failure inside computeNext leaves the iterator in
                // state 4.
                this.state = 4;
                this.nextValue = computeNext();
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Going back to state 2 makes the next hasNext fetch again, and clearing nextValue stops
        // the iterator from holding the element it handed out.
        this.state = 2;
        Object obj = this.nextValue;
        this.nextValue = null;
        return obj;
    }

    public FilteredIterator(Iterator iterator, Filter filter) {
        this();
        this.mode = 0;
        this.iterator = iterator;
        this.predicate = filter;
    }

    public FilteredIterator(IntersectionView intersection) {
        this();
        this.mode = 1;
        this.predicate = intersection;
        // Mode 1 yields the elements of first that second contains, in first's order; first is
        // iterated once and second is queried once per element.
        this.iterator = intersection.first.iterator();
    }
}
