/*
 * Gives a preload's owner one call that stops every load that preload started.
 */
package unnamed;

/**
 * Cancels the loads a preload started.
 */
public interface LoadReference {
    void cancel();
}
