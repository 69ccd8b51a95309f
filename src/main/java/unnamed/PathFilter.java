/*
 * Offers one static predicate over entry names; the class cannot be instantiated.
 */
package unnamed;

/**
 * Which archive entries a resource tree keeps.
 */
public final class PathFilter {
    private PathFilter() {
    }

    /** Class files are code, not resources: every other entry is kept. */
    public static boolean keepPath(FilePath path) {
        // Lowercasing with Locale.ROOT makes the check ignore case whatever the default locale is,
        // so A.CLASS is dropped too.
        return !path.name().toLowerCase(java.util.Locale.ROOT).endsWith(".class");
    }
}
