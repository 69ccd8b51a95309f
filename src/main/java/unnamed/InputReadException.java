/*
 * Marks the failure of a read itself, as distinct from InputSourceException.
 */
package unnamed;

/**
 * A read from an input failed.
 */
public class InputReadException extends InputException {
    public InputReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
