/*
 * Arrays.asList writes through to the array: set works, but add and remove throw.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /**
     * A fixed-size list backed by the array.
     */
    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }
}
