/*
 * Holds one of two sets of fields: a byte cache with a fetcher, or an activity with its window,
 * interpolator, kind and flag. Each constructor fills its own set and leaves the other null, zero
 * or false.
 */
package unnamed;

import android.app.Activity;
import android.view.animation.Interpolator;

/**
 * Loads animation files by URL: a byte cache in front of a fetcher. Lookups synchronize on this
 * object.
 */
public final class RiveFetcher {
    public final Object cache;
    public final Object source;

    public final int kind;
    public final Activity owner;
    public final WindowController window;
    public final Interpolator interpolator;
    public final boolean flag;

    public RiveFetcher(ByteCache cache, ResourceFetcher source) {
        this.cache = cache;
        this.source = source;
        this.kind = 0;
        this.owner = null;
        this.window = null;
        this.interpolator = null;
        this.flag = false;
    }

    /**
     * Kind 26: the screen transition provider of an activity, with its window and interpolator.
     */
    public RiveFetcher(int kind, Activity owner, WindowController window, Interpolator interpolator, boolean flag) {
        this.cache = null;
        this.source = null;
        this.kind = kind;
        this.owner = owner;
        this.window = window;
        this.interpolator = interpolator;
        this.flag = flag;
    }

    /**
     * Works only on objects built with the cache constructor, since the other constructor leaves
     * cache null. It is synchronized so that concurrent stores reach the cache one at a time.
     */
    public synchronized void storeInCache(String url, byte[] bytes) {
        ((ByteCache) this.cache).put(url, bytes);
    }
}
