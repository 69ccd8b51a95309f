/*
 * Wraps a UDP failure and takes its message from the cause, so the cause must not be null because
 * getMessage is called on it.
 */
package unnamed;

/**
 * A UDP source failed. Reasons: 2001 network failure, 2002 read timed out, 2006 not permitted.
 */
public class UdpSourceException extends SourceException {
    public UdpSourceException(Throwable cause, int reason) {
        super(cause.getMessage(), cause, reason);
    }
}
