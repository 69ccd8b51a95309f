/*
 * Holds an argument check that returns its input, so the check can be used inline.
 */
package unnamed;

/**
 * Checks on counts and sizes given to collections.
 */
public final class CountChecks {
    private CountChecks() {
    }

    /**
     * Returns value when it is zero or more, else throws IllegalArgumentException naming it.
     */
    public static int checkNonNegative(int value, String name) {
        // Zero passes. For example, checkNonNegative(-1, "size") throws "size cannot be negative
        // but was: -1".
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
