/*
 * RequestFailure for a failed connection, optionally carrying its cause.
 */
package unnamed;

/** No connection could be made. */
public class NoConnectionError extends RequestFailure {
    public NoConnectionError() {
    }

    public NoConnectionError(Throwable cause) {
        super(cause);
    }
}
