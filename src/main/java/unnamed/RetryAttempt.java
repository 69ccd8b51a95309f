/*
 * Bundles the three facts of one failed attempt. All of them are fixed at construction.
 */
package unnamed;

/** A failed attempt: the log prefix of its kind of failure, a code, and the error to give up with. */
public final class RetryAttempt {
    public final String logPrefix;
    public final int code;
    public final RequestFailure error;

    public RetryAttempt(String logPrefix, int code, RequestFailure error) {
        this.logPrefix = logPrefix;
        this.code = code;
        this.error = error;
    }
}
