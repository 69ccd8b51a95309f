/*
 * Wraps an okhttp CacheControl; toString delegates to it, so the text is the header value that
 * CacheControl builds from its directives.
 */
package unnamed;

import okhttp3.CacheControl;

/**
 * Cache-Control directives; toString gives the header value ("" when there are none).
 */
public final class CacheDirectives {
    public final CacheControl cacheControl;

    public CacheDirectives(CacheControl cacheControl) {
        this.cacheControl = cacheControl;
    }

    @Override
    public String toString() {
        return this.cacheControl.toString();
    }
}
