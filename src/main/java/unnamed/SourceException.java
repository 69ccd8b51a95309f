/*
 * A source failure that carries an int reason code besides its message and cause.
 */
package unnamed;

/**
 * A data source failed; reason tells why (2000 and up, as the player's error codes).
 */
public class SourceException extends InputReadException {
    public final int reason;

    public SourceException(String message, Throwable cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }
}
