/*
 * List helpers for picking items safely and for turning a container's, gallery's or pager's
 * elements into TreeNodes read with one resolver. Every conversion goes through toItems, which
 * skips null slots and wraps each element; the grid helper only drops nulls and returns the raw
 * items. The list-building helpers return new lists and never modify their inputs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

public final class ArgUtils {
    private ArgUtils() {
    }

    public static Object first(List list) {
        // An empty list throws NoSuchElementException rather than IndexOutOfBoundsException, and
        // last below does the same.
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
        // Example: on a list of 3, indexes -1 and 3 give null, and 2 gives the last item. A null
        // element also gives null, so a null result alone doesn't mean the index was out of range.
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
     * A container's items as tree nodes read with resolver; empty slots are skipped.
     */
    public static List childrenItems(ContainerProperties container, ExpressionResolver resolver) {
        return toItems(container.items, resolver);
    }

    /**
     * A grid's cells, without the empty ones.
     */
    public static List repeatChildren(ElementListProperties grid) {
        ArrayList result = new ArrayList();
        for (Object item : grid.items) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Each non-null element as a tree node read with resolver.
     */
    public static List toItems(List elements, ExpressionResolver resolver) {
        // Capacity is the input size, but nulls are skipped, so [a, null, b] gives two nodes.
        ArrayList result = new ArrayList(elements.size());
        for (Object item : elements) {
            if (item != null) {
                // Each non-null item is cast to Element, so an item of any other type fails with
                // ClassCastException.
                result.add(new TreeNode((Element) item, resolver));
            }
        }
        return result;
    }

    /**
     * A gallery's items as tree nodes read with resolver.
     */
    public static List switchItems(ElementListProperties gallery, ExpressionResolver resolver) {
        return toItems(gallery.items, resolver);
    }

    /**
     * A pager's items as tree nodes read with resolver.
     */
    public static List maskItems(ElementListProperties pager, ExpressionResolver resolver) {
        return toItems(pager.items, resolver);
    }

    /**
     * Same as plus: the collection's items, then the iterable's.
     */
    public static ArrayList combine(Collection collection, Iterable items) {
        return plus(collection, items);
    }
}
