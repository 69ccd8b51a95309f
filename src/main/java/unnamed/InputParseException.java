/*
 * Every instance passes true and 1 to ParserException along with its message and cause.
 */
package unnamed;

/**
 * Parsing an input failed.
 */
public class InputParseException extends ParserException {
    public InputParseException(String message, Throwable cause) {
        super(message, cause, true, 1);
    }
}
