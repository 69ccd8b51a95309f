/*
 * A read failure that keeps only a message and a cause.
 */
package unnamed;

/**
 * Reading a source failed.
 */
public class SourceReadException extends InputException {
    public SourceReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
