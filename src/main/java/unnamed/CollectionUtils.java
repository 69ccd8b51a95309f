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
}
