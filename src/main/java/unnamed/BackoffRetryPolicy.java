/*
 * Mutable retry state; retryCount starts at 0 and timeoutMs at the value given.
 */
package unnamed;

/** A request's retry state: attempts made so far and the current timeout. */
public final class BackoffRetryPolicy {
    public int retryCount;
    public int timeoutMs;

    public BackoffRetryPolicy(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}
