/*
 * Lets callers attach Runnable actions that run when the view is released.
 */
package unnamed;

/**
 * A view that runs its release actions when it is released.
 */
public interface ReleasableView {
    void addReleaseAction(Runnable action);
}
