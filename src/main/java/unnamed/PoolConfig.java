package unnamed;

/**
 * The PoolConstants the component graph creates: whether view pooling is on.
 */
public final class PoolConfig implements PoolConstants {
    public final boolean poolingEnabled;

    public PoolConfig(boolean poolingEnabled) {
        this.poolingEnabled = poolingEnabled;
    }
}
