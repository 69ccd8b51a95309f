// Stand-in for androidx.work:work-runtime SettableFuture (AAR only).
package androidx.work.impl.utils.futures;

import java.util.concurrent.CompletableFuture;

/**
 * A future completed from outside, once: set sets the value, setException the failure. Later calls are ignored.
 */
public final class SettableFuture<V> extends CompletableFuture<V> {
    /**
     * Completes with value; false if already complete.
     */
    public boolean set(V value) {
        // The library's class extends AbstractFuture, made through create().
        return complete(value);
    }

    /**
     * Completes with failure; false if already complete.
     */
    public boolean setException(Throwable failure) {
        return completeExceptionally(failure);
    }
}
