/*
 * Keeps one store's factory per instance. LOCK and ACTIVE_PATHS are static, so every instance
 * shares them, and because the LinkedHashSet is unsynchronized, LOCK must be held while using it.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A data store's file: the factory that produces it. ACTIVE_PATHS holds the absolute paths of
 * the files claimed by active stores, guarded by LOCK.
 */
public final class DataStoreHolder {
    public static final Object LOCK = new Object();
    public static final Set ACTIVE_PATHS = new LinkedHashSet();

    public final Producer factory;

    public DataStoreHolder(Producer factory) {
        this.factory = factory;
    }
}
