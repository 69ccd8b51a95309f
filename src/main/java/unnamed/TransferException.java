/*
 * Network failure exception that only forwards its message, cause and reason code to
 * SourceException.
 */
package unnamed;

/**
 * A transfer over the network failed.
 */
public class TransferException extends SourceException {
    public TransferException(String message, Throwable cause, int reason) {
        super(message, cause, reason);
    }
}
