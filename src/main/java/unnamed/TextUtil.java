/*
 * Static helpers that put a prefix before the string form of a value; both methods do the same
 * concatenation, and a null value becomes "null".
 */
package unnamed;

/**
 * String joins left by the compiler.
 */
public final class TextUtil {
    private TextUtil() {
    }

    /**
     * prefix followed by value's string form.
     */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    /**
     * Same as withPrefix.
     */
    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }
}
