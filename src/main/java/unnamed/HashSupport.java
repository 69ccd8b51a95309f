/*
 * Adds a string's hash to the running result and multiplies, for field-by-field hashing.
 */
package unnamed;

/**
 * One step of a field-by-field hash: adds the string's hash to the running result, then multiplies.
 */
public final class HashSupport {
    private HashSupport() {
    }

    public static int combine(String value, int result, int multiplier) {
        // Example: combine("a", 0, 31) = (0 + 97) * 31 = 3007. Overflow wraps silently in int
        // arithmetic.
        return (result + value.hashCode()) * multiplier;
    }
}
