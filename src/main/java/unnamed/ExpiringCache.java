/*
 * Holds only the timeout, in milliseconds, that entries live after they are put.
 */
package unnamed;

/**
 * The expiry of a cache: its entries expire timeoutMs after they are put.
 */
public final class ExpiringCache {
    public final long timeoutMs;

    public ExpiringCache(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}
