/*
 * Mutable holder of the pool flag and constants; they start as false and null.
 */
package unnamed;

/**
 * Options of the binding environment's view pool.
 */
public final class PoolOptions {
    public boolean enabled;
    public PoolConstants constants;
}
