/*
 * Base exception for failed requests, with or without a cause.
 */
package unnamed;

/** A failed network request. */
public class RequestFailure extends Exception {
    public RequestFailure() {
    }

    public RequestFailure(Throwable cause) {
        super(cause);
    }
}
