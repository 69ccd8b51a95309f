/*
 * Declares the two calls a loader receives: one request to keep loading, made per source, and one
 * optional end-of-preload report that does nothing unless overridden.
 */
package unnamed;

/**
 * Merged callback. A loading source asks it to continue loading when it wants more data; a div
 * preload tells it when all its loads have finished, and whether any failed.
 */
public interface LoadCallback {
    void onContinueLoadingRequested(Object source);

    /**
     * The empty default lets an implementer that only handles continue-loading requests skip this
     * method.
     */
    default void onFinished(boolean hadErrors) {
    }
}
