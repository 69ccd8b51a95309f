/*
 * Exposes a read-only view of the first size slots of a backing array. Slots past size are never
 * reachable.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

/**
 * A {@link ReadOnlyList} over the first size slots of an array.
 */
public final class FrozenList<E> extends ReadOnlyList<E> {
    /**
     * The list with no items.
     */
    public static final FrozenList EMPTY = new FrozenList(new Object[0], 0);

    private final Object[] array;
    private final int size;

    FrozenList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public E get(int index) {
        // Only indices 0 to size - 1 are valid, even when the array is longer.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        return (E) array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Iterator<E> iterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        // index equal to size is allowed: it places the cursor after the last item, with nothing
        // left to visit forward.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must not be more than size (" + size + ")");
        }
        return new ListCursor<>(array, size, index);
    }
}
