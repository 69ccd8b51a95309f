package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Array helpers: a fixed-size list view, the first element, and the ceiling search over sorted
 * times.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }

    /**
     * Throws NoSuchElementException for an empty array.
     */
    public static Object firstElement(Object[] array) {
        if (array.length == 0) {
            throw new java.util.NoSuchElementException("Array is empty.");
        }
        return array[0];
    }

    public static Object first(Object[] array) {
        return firstElement(array);
    }

    /**
     * The index of the first element at or above value (the array length when none is).
     */
    public static int binarySearchCeil(long[] array, long value, boolean stayInBounds) {
        return TimeUtil.searchCeil(array, value, stayInBounds);
    }
}
