/*
 * Iterates array slots 0 to size-1 from a chosen start; position is the index that the next call
 * to next returns.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A read-only list iterator over the first size slots of an array. It cannot set, add or remove.
 */
public final class ListCursor<E> implements ListIterator<E> {
    private final Object[] array;
    private final int size;
    private int position;

    /**
     * position must lie between 0 and size; next never reads a slot at size or beyond.
     */
    public ListCursor(Object[] array, int size, int position) {
        this.array = array;
        this.size = size;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < size;
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Reads, then advances: with size 3 and position 2, next returns array[2] and leaves
        // position at 3, so hasNext turns false.
        return (E) array[position++];
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Moves back, then reads, so a call to previous right after next returns the same element.
        return (E) array[--position];
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(E e) {
        throw new UnsupportedOperationException();
    }
}
