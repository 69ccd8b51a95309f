/*
 * Static, uninstantiable helper that returns an array's first element.
 */
package unnamed;

/**
 * Array helpers: the first element.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /**
     * Throws NoSuchElementException for an empty array.
     */
    public static Object firstElement(Object[] array) {
        // This reads the length first, so a null array throws NullPointerException, not
        // NoSuchElementException.
        if (array.length == 0) {
            throw new java.util.NoSuchElementException("Array is empty.");
        }
        return array[0];
    }
}
