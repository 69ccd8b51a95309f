package unnamed;

/**
 * Null-tolerant equality (Kotlin's Intrinsics.areEqual).
 */
public final class Objects {
    private Objects() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }
}
