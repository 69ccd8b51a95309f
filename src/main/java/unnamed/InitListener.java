/*
 * Callback base with empty defaults, so subclasses override only the outcome they need.
 */
package unnamed;

/**
 * Told when emoji data loading ends: onInitialized on success, onFailed on failure. Both do
 * nothing by default.
 */
public abstract class InitListener {
    public void onInitialized() {
    }

    public void onFailed() {
    }
}
