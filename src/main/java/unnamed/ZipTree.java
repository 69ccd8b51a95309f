/*
 * Groups an archive's path and FileSystemAccess with a map of its entries, which has the same
 * shape as the FilePath-to-ZipEntryInfo map that ZipUtils.buildIndex returns.
 */
package unnamed;

import java.util.Map;

/**
 * The file tree of a ZIP archive: the archive's path, the file system it is on, and its indexed
 * entries by path.
 */
public final class ZipTree {
    public final FilePath zipPath;
    public final FileSystemAccess fileSystem;
    public final Map entries;

    public ZipTree(FilePath zipPath, FileSystemAccess fileSystem, Map entries) {
        this.zipPath = zipPath;
        this.fileSystem = fileSystem;
        this.entries = entries;
    }
}
