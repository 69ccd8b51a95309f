/*
 * Assertion helpers that throw when a condition is false.
 */
package unnamed;

/**
 * State assertions.
 */
public final class StateChecks {

    public static void checkState(boolean expression) {
        if (!expression) {
            // The exception has no message, so callers get only the stack trace.
            throw new IllegalStateException();
        }
    }

    /** The same check as checkState. */
    public static void checkCondition(boolean expression) {
        checkState(expression);
    }
}
