/*
 * create takes the cause before the message and forwards them to the constructor in message, cause
 * order.
 */
package unnamed;

/**
 * A manifest (data type 4) is malformed.
 */
public class InvalidDataException extends ParserException {
    public InvalidDataException(String message, Throwable cause) {
        super(message, cause, true, 4);
    }

    public static InvalidDataException create(Throwable cause, String message) {
        return new InvalidDataException(message, cause);
    }
}
