/*
 * A singleton immutable list of size 0, for which AbstractList builds iteration, contains and
 * equals from size and get.
 */
package unnamed;

import java.util.AbstractList;
import java.io.Serializable;
import java.util.RandomAccess;

/**
 * The shared empty, immutable list.
 */
public final class EmptyItemList extends AbstractList implements RandomAccess, Serializable {
    public static final EmptyItemList INSTANCE = new EmptyItemList();

    private EmptyItemList() {
    }

    @Override
    public Object get(int index) {
        // No index is valid, so every call throws and names the index.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
