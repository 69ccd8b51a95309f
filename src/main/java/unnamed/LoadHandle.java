/*
 * Gives callers a single way to stop a running image load.
 */
package unnamed;

/**
 * A started image load that can be cancelled.
 */
public interface LoadHandle {
    void cancel();
}
