/*
 * Static helpers over lists and iterables: first and last hand off to ArgUtils, zip pairs two
 * sequences, and the rest copy into new mutable collections. No state is kept; each call builds a
 * fresh result.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static Object first(List list) {
        return ArgUtils.first(list);
    }

    public static Object last(List list) {
        return ArgUtils.last(list);
    }

    /**
     * Pairs the elements of both in order, as ValuePairs, up to the shorter length.
     */
    public static java.util.ArrayList zip(Iterable first, Iterable second) {
        java.util.Iterator it = first.iterator();
        java.util.Iterator it2 = second.iterator();
        java.util.ArrayList result = new java.util.ArrayList();
        // Stops as soon as either iterator runs out, so three and five elements give three pairs
        // and the rest of the longer one is never read.
        while (it.hasNext() && it2.hasNext()) {
            result.add(new ValuePair(it.next(), it2.next()));
        }
        return result;
    }

    /**
     * A new insertion-ordered set holding the elements, so changes to it don't reach the source.
     */
    public static Set toMutableSet(Iterable elements) {
        LinkedHashSet result = new LinkedHashSet();
        for (Object element : elements) {
            // Duplicates are dropped and the first occurrence fixes the order, so [b, a, b]
            // becomes {b, a}.
            result.add(element);
        }
        return result;
    }

    /**
     * A new mutable list of the given values in order.
     */
    public static ArrayList arrayListOf(Object[] values) {
        return new ArrayList(Arrays.asList(values));
    }
}
