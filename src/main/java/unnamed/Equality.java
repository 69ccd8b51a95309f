/*
 * Two nulls count as equal and null never equals a non-null value; otherwise equals decides.
 */
package unnamed;

/**
 * Null-tolerant equality.
 */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
