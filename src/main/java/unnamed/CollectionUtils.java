package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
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
     * A new mutable list of the given values in order.
     */
    public static ArrayList arrayListOf(Object[] values) {
        return new ArrayList(Arrays.asList(values));
    }
}
