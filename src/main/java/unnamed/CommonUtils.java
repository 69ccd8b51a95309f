package unnamed;

public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * Null-safe equality.
     */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
