package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Pool helpers.
 */
public final class CacheValue {
    private CacheValue() {
    }

    /** A pool of up to size objects that makes a new one with factory when it is empty. */
    public static ObjectPool createPool(int size, final Function0 factory) {
        return new ObjectPool(size) {
            @Override
            public synchronized Object acquire() {
                Object instance = super.acquire();
                return instance != null ? instance : factory.invoke();
            }
        };
    }
}
