/*
 * Holds a fetch outcome as bytes plus an error; the constructor does not check that only one of
 * them is set.
 */
package unnamed;

/**
 * The outcome of a fetch: the bytes, or the error that stopped it.
 */
public final class FetchResult {
    public final byte[] bytes;
    public final Throwable error;

    public FetchResult(byte[] bytes, Throwable error) {
        this.bytes = bytes;
        this.error = error;
    }
}
