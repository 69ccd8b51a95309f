/*
 * Gives read-only lists a shared base with two builders. fromArray wraps a prefix of an array as a
 * FrozenList, and copyOf turns a collection into a list through fromArray.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;

/**
 * A list that cannot change after it is built: every mutator throws UnsupportedOperationException.
 */
public abstract class ReadOnlyList<E> extends AbstractList<E> {
    /**
     * A cursor over no items.
     */
    public static final ListCursor EMPTY_CURSOR = new ListCursor(new Object[0], 0, 0);

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    ReadOnlyList() {
    }

    /**
     * A list of the first count items of array, which it keeps without copying: the caller hands
     * the array over. A count of zero gives {@link FrozenList#EMPTY}.
     */
    public static FrozenList fromArray(int count, Object[] array) {
        if (count == 0) {
            return FrozenList.EMPTY;
        }
        // Items of array past count stay in the array but fall outside the list.
        return new FrozenList(array, count);
    }

    /**
     * A list of the items of collection, in its iteration order, copied at once.
     */
    public static <E> ReadOnlyList<E> copyOf(Collection<? extends E> collection) {
        Object[] array = collection.toArray();
        // An empty collection gives FrozenList.EMPTY, because its count is 0.
        return fromArray(array.length, array);
    }
}
