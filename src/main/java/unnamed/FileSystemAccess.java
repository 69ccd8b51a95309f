/*
 * Wraps an okio FileSystem; SYSTEM uses the real one, and any other FileSystem can be supplied
 * instead.
 */
package unnamed;

import java.io.IOException;

import okio.FileSystem;

/**
 * Access to a file system (okio's FileSystem, by default the system's).
 */
public final class FileSystemAccess {
    /**
     * One shared instance backed by FileSystem.SYSTEM.
     */
    public static final FileSystemAccess SYSTEM = new FileSystemAccess(FileSystem.SYSTEM);

    public final FileSystem fileSystem;

    public FileSystemAccess(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    /** Opens the file for random-access reads; throws FileNotFoundException when it is missing. */
    public RandomAccessHandle openReadOnly(FilePath file) throws IOException {
        // The okio file handle opened here is passed into a new RandomAccessHandle.
        return new RandomAccessHandle(fileSystem.openReadOnly(file.path));
    }
}
