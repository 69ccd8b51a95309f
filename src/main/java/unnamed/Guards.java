/*
 * Fails fast on null arguments and otherwise returns the argument, so a check can be used inline.
 */
package unnamed;

/**
 * Argument checks.
 */
public final class Guards {
    private Guards() {
    }

    public static Object requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
