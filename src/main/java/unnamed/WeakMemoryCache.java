/*
 * Stores each bitmap behind a WeakReference under its Coil cache key, so an entry can lose its
 * bitmap once nothing else refers to it.
 */
package unnamed;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Bitmaps held weakly by key, for those the strong cache does not keep.
 */
public final class WeakMemoryCache {
    public final HashMap entries = new HashMap();

    /**
     * The method is synchronized on the cache, so concurrent puts do not change the map at the
     * same time.
     */
    public synchronized void put(MemoryCache.Key key, Bitmap bitmap, Map extras, int size) {
        entries.put(key, new WeakReference(bitmap));
    }
}
