/*
 * Wraps an okio Path so it can be compared, hashed, resolved and walked upward; every operation
 * delegates to the wrapped path and wraps the result again.
 */
package unnamed;

import okio.Path;

/**
 * A file-system path (okio's Path): compared, hashed and ordered by its text.
 */
public final class FilePath implements Comparable<FilePath> {
    /** The platform's directory separator. */
    public static final String SEPARATOR = Path.DIRECTORY_SEPARATOR;

    public final Path path;

    public FilePath(Path path) {
        this.path = path;
    }

    /** The child with the given relative name, normalized. */
    public FilePath resolve(String child) {
        // Passing true makes okio normalize the joined path, so ".." segments are resolved.
        return new FilePath(path.resolve(child, true));
    }

    /** The containing directory, or null for a root. */
    public FilePath parent() {
        Path parent = path.parent();
        return parent == null ? null : new FilePath(parent);
    }

    public String name() {
        return path.name();
    }

    @Override
    public int compareTo(FilePath other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object other) {
        // equals, hashCode and compareTo all come from the same Path, so they agree with each
        // other.
        return other instanceof FilePath && ((FilePath) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
