/*
 * Key type whose recycle returns the instance for reuse after a lookup.
 */
package unnamed;

/**
 * A lookup key that can go back to its pool once the map holds an equal key.
 */
public interface PoolKey {
    void recycle();
}
