/*
 * Keeps a package name, an optional suffix and a simple name as three separate strings; nothing
 * here joins them.
 */
package unnamed;

/**
 * A name within a package, with an optional suffix (empty for none) between them.
 */
public final class QualifiedName {
    public final String packageName;
    public final String suffix;
    public final String name;

    public QualifiedName(String packageName, String suffix, String name) {
        this.packageName = packageName;
        this.suffix = suffix;
        this.name = name;
    }
}
