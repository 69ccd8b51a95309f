/*
 * Pairs a class loader with a file-system access object, the two inputs for finding class-path
 * roots. It also defines the shared root path that every resource tree starts from.
 */
package unnamed;

/**
 * Finds the class-path roots of a class loader (directories and archives) on a file system, as a
 * resource file system does.
 */
public final class ResourceScanner {
    /** The root of every resource tree. */
    public static final FilePath ROOT_PATH = new FilePath(okio.Path.get("/"));

    public final ClassLoader loader;
    public final FileSystemAccess fileSystem;

    public ResourceScanner(ClassLoader loader, FileSystemAccess fileSystem) {
        this.loader = loader;
        this.fileSystem = fileSystem;
    }
}
