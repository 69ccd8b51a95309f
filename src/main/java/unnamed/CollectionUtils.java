package unnamed;

import java.util.LinkedHashSet;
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
     * A new insertion-ordered set holding the elements, so changes to it don't reach the source.
     */
    public static Set toMutableSet(Iterable elements) {
        LinkedHashSet result = new LinkedHashSet();
        for (Object element : elements) {
            result.add(element);
        }
        return result;
    }
}
