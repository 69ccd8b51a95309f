/*
 * Wraps a java.io.File as an okio Path inside a FilePath; the class cannot be instantiated.
 */
package unnamed;

import java.io.File;

import okio.Path;

/**
 * Path conversions.
 */
public final class PathUtils {
    private PathUtils() {
    }

    public static FilePath toPath(File file) {
        return new FilePath(Path.get(file));
    }
}
