/*
 * Pairs a file with a fetcher of the given kind.
 */
package unnamed;

import java.io.File;

/**
 * Turns a file into load data whose fetcher reads it (kind 0 bytes, kind 1 a stream).
 */
public final class FileModelLoader {
    public final int kind;

    public FileModelLoader(int kind) {
        this.kind = kind;
    }

    public final LoadData buildLoadData(File file, int width, int height, Object options) {
        // The key is built from the file alone; width, height and options are not read.
        return new LoadData(new CacheKey(file), new DataFetcher(file, this.kind));
    }
}
