package unnamed;

/**
 * Small string helpers.
 */
public final class TextUtil {
    private TextUtil() {
    }

    /** prefix followed by value's string form. */
    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }
}
