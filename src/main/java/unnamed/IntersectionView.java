/*
 * Computes the intersection on demand instead of storing it: every call walks or queries both
 * sets, so results are never stale.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * A live, unmodifiable view of the elements that both sets hold. Iteration follows the order of
 * first; changes to either set show through.
 */
public final class IntersectionView extends AbstractSet {
    public final Set first;
    public final Set second;

    public IntersectionView(Set first, Set second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Iterator iterator() {
        return new FilteredIterator(this);
    }

    @Override
    public int size() {
        // Counts by walking first and asking second, so each call costs one contains lookup per
        // element of first.
        int size = 0;
        for (Object element : this.first) {
            if (this.second.contains(element)) {
                size++;
            }
        }
        return size;
    }

    @Override
    public boolean isEmpty() {
        // Disjoint sets share no element, which is exactly an empty intersection; disjoint can
        // stop at the first common element instead of counting them all.
        return Collections.disjoint(this.second, this.first);
    }

    @Override
    public boolean contains(Object o) {
        return this.first.contains(o) && this.second.contains(o);
    }

    @Override
    public boolean containsAll(Collection c) {
        // Every element of c must be in both sets, which is the same as being in their
        // intersection; an empty c gives true.
        return this.first.containsAll(c) && this.second.containsAll(c);
    }
}
