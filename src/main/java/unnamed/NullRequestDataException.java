/*
 * Unchecked exception raised when a request's data is null.
 */
package unnamed;

/**
 * A request's data is null.
 */
public final class NullRequestDataException extends RuntimeException {
    public NullRequestDataException(String message) {
        super(message);
    }
}
