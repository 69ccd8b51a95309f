/*
 * Joins a prefix and a long in decimal, e.g. ("n=", 42) gives "n=42".
 */
package unnamed;

/**
 * String building helpers.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(String prefix, long value) {
        return prefix + value;
    }
}
