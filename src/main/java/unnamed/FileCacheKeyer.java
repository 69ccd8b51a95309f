/*
 * Builds memory cache keys from files.
 */
package unnamed;

import java.io.File;

/**
 * The memory cache key of a file: its path, with its last-modified time when addLastModified is
 * set.
 */
public final class FileCacheKeyer {
    public final boolean addLastModified;

    public FileCacheKeyer(boolean addLastModified) {
        this.addLastModified = addLastModified;
    }

    public String key(Object data, FetchOptions options) {
        File file = (File) data;
        // e.g. "/tmp/a.png:12345"; File.lastModified gives 0 for a missing file, so a key is still
        // formed.
        return addLastModified ? file.getPath() + ":" + file.lastModified() : file.getPath();
    }
}
