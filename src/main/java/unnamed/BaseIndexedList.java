/*
 * Bidirectional list iterator over indices 0 to size - 1, with position as the cursor between
 * elements.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * A read-only list iterator over positions 0 to size - 1, starting before position; subclasses
 * supply get(index).
 */
public abstract class BaseIndexedList extends EmptyListIterator {
    public final int size;
    public int position;

    /**
     * position may be 0 to size inclusive; anything else throws IndexOutOfBoundsException.
     */
    public BaseIndexedList(int size, int position) {
        // A position equal to size is allowed and starts the cursor past the last element.
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException("index (" + position + ") must be between 0 and size (" + size + ")");
        }
        this.size = size;
        this.position = position;
    }

    public abstract Object get(int index);

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // next returns get of the old position and leaves the cursor after it. For example, size 3
        // and position 0 give get(0) and position 1.
        int index = this.position;
        this.position = index + 1;
        return get(index);
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // previous steps the cursor back first and returns that element. For example, size 3 and
        // position 3 give get(2) and position 2.
        int index = this.position - 1;
        this.position = index;
        return get(index);
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }
}
