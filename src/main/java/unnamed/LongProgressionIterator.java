/*
 * Walks a long progression by storing the next value and comparing it with last. Iteration ends
 * when the value equal to last is returned. That comparison means last must lie exactly a whole
 * number of steps from first, or the walk never stops.
 */
package unnamed;

import kotlin.collections.LongIterator;

import java.util.NoSuchElementException;

/**
 * Iterates first, first + step, ... up to last (down to last for a negative step).
 */
public final class LongProgressionIterator extends LongIterator {
    public final long step;
    public final long finalElement;
    public boolean hasNext;
    public long next;

    public LongProgressionIterator(long first, long last, long step) {
        this.step = step;
        this.finalElement = last;
        // The progression is empty when it runs against the sign of step. For example, first 5,
        // last 1 and step 1 gives false.
        this.hasNext = step > 0 ? first <= last : first >= last;
        // An empty progression starts next at last, so the first nextLong finds next equal to
        // finalElement with hasNext false and throws.
        this.next = this.hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public long nextLong() {
        long value = this.next;
        // For first 1, last 7 and step 3, this returns 1, 4 and then 7. At 7 the branch clears
        // hasNext instead of stepping.
        if (value == this.finalElement) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next += this.step;
        }
        return value;
    }
}
