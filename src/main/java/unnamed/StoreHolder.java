/*
 * Keeps the LazyValue reference as given and creates nothing itself.
 */
package unnamed;

/**
 * Holds a lazily opened ExpiringStore.
 */
public final class StoreHolder {
    public final LazyValue store;

    public StoreHolder(LazyValue store) {
        this.store = store;
    }
}
