/*
 * Memory cache contract: look up a cached value by key, store a bitmap with its extras, and trim
 * under memory pressure.
 */
package unnamed;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

/**
 * A memory cache of bitmaps by key.
 */
public interface MemoryCacheStore {
    CachedValue get(MemoryCache.Key key);

    void set(MemoryCache.Key key, Bitmap value, Map extras);

    void trimMemory(int level);
}
