/*
 * Unchecked, so it can pass through callers without throws clauses, keeping both its message and
 * its cause.
 */
package unnamed;

/**
 * A failure of the card storage, reported to the caller's callback.
 */
public final class StoreError extends RuntimeException {
    public StoreError(String message, Throwable cause) {
        super(message, cause);
    }
}
