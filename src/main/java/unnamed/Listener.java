/*
 * A single callback with one boolean; false means the fetch succeeded.
 */
package unnamed;

/**
 * Told when a fetch ends: true when it failed.
 */
public interface Listener {
    void onResult(boolean failed);
}
