/*
 * A sibling of InputReadException under InputException, so callers can catch either one or both.
 */
package unnamed;

/**
 * The source behind an input failed.
 */
public class InputSourceException extends InputException {
    public InputSourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
