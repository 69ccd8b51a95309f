/*
 * Creates an OkHttp Cache over a directory with a byte limit and exposes that Cache directly.
 */
package unnamed;

import java.io.File;

import okhttp3.Cache;

/**
 * An HTTP response cache in a directory, limited to maxSize bytes (OkHttp's Cache).
 */
public final class FileCache {
    public final Cache cache;

    public FileCache(File directory, long maxSize) {
        this.cache = new Cache(directory, maxSize);
    }
}
