/*
 * ErrorCallback has a single method, so a lambda can be passed for it, and the holder keeps it as
 * given.
 */
package unnamed;

/**
 * A storage and the callback its errors are reported to.
 */
public final class StorageHolder {
    public final ErrorCallback callback;

    public StorageHolder(ErrorCallback callback) {
        this.callback = callback;
    }

    /** Receives storage errors. */
    public interface ErrorCallback {
        void reportError(Exception error);
    }
}
