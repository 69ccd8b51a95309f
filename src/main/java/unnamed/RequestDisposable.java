/*
 * Exposes an enqueued request's Deferred job and whether the request was disposed.
 */
package unnamed;

import kotlinx.coroutines.Deferred;

/**
 * A handle on an enqueued request.
 */
public interface RequestDisposable {
    Deferred getJob();

    boolean isDisposed();

    /** Cancels the request if it is still running. */
    void dispose();
}
