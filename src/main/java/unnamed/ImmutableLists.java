/*
 * A fixed-content list backed by an array, whose change methods are inherited from AbstractList
 * and throw. copyOf reuses existing instances, and every empty input maps to the one shared EMPTY
 * list. All iteration is done by IndexedListView objects that start at a given index.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * A list whose contents never change after it is built. Every change method throws
 * UnsupportedOperationException.
 */
public class ImmutableLists extends AbstractList {
    public static final ImmutableLists EMPTY = new ImmutableLists(new Object[0]);

    public static final EmptyListIterator EMPTY_ITERATOR = new IndexedListView(EMPTY, 0);

    public final Object[] array;

    /**
     * The array is held as given; a caller that still changes it afterwards changes the list's
     * contents too.
     */
    public ImmutableLists(Object[] array) {
        this.array = array;
    }

    /**
     * An ImmutableLists is returned as is; anything else is copied, so later changes to it do not
     * show through.
     */
    public static ImmutableLists copyOf(Collection elements) {
        if (elements instanceof ImmutableLists) {
            return (ImmutableLists) elements;
        }
        // toArray takes a snapshot at this moment; a zero-length snapshot returns the shared EMPTY
        // instance, so no empty list is allocated per call.
        Object[] array = elements.toArray();
        return array.length == 0 ? EMPTY : new ImmutableLists(array);
    }

    @Override
    public Object get(int index) {
        return this.array[index];
    }

    @Override
    public int size() {
        return this.array.length;
    }

    @Override
    public Iterator iterator() {
        return listIterator();
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator listIterator(int index) {
        // iterator() and listIterator() both end here, so every traversal of this list runs
        // through IndexedListView.
        return new IndexedListView(this, index);
    }
}
