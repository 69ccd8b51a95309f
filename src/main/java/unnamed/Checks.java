/*
 * Static checks that throw IllegalArgumentException on a false condition, with or without a
 * message.
 */
package unnamed;

/**
 * Argument assertions.
 */
public final class Checks {

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** The same check as checkArgument. */
    public static void require(boolean expression) {
        checkArgument(expression);
    }

    /**
     * The caller builds the message even when the check passes.
     */
    public static void checkWithMessage(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
