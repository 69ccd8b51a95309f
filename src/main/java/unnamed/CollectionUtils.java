package unnamed;

import java.util.List;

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
        while (it.hasNext() && it2.hasNext()) {
            result.add(new ValuePair(it.next(), it2.next()));
        }
        return result;
    }
}
