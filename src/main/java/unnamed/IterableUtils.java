/*
 * Gives a size hint, for example for presizing a list. A Collection reports its real size, and any
 * other Iterable returns the caller's fallback, such as 10.
 */
package unnamed;

import java.util.Collection;

public final class IterableUtils {
    private IterableUtils() {
    }

    /**
     * The size of a Collection; for any other Iterable, defaultSize.
     */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
