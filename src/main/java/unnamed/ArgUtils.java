package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

public final class ArgUtils {
    private ArgUtils() {
    }

    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static Object getOrNull(List list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /**
     * A new list of the collection's items followed by the iterable's.
     */
    public static ArrayList plus(Collection collection, Iterable items) {
        ArrayList result = new ArrayList(collection);
        for (Object item : items) {
            result.add(item);
        }
        return result;
    }

    /**
     * Same as plus: the collection's items, then the iterable's.
     */
    public static ArrayList combine(Collection collection, Iterable items) {
        return plus(collection, items);
    }
}
