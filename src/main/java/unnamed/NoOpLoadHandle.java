/*
 * LoadHandle implementation with an empty cancel.
 */
package unnamed;

/**
 * A handle whose cancel does nothing: the load it stands for cannot be reached any more.
 */
public final class NoOpLoadHandle implements LoadHandle {
    @Override
    public final void cancel() {
    }
}
