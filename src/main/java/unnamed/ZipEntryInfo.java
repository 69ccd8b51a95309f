/*
 * Immutable record of one central directory entry as ZipUtils.readEntry parses it, apart from the
 * mutable children list. Entries that buildIndex creates for the root and for missing parent
 * directories have -1 for CRC, sizes, method and offset, and an empty comment.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a ZIP central directory: its path under the archive root, whether it is a
 * directory, its sizes, CRC, compression method and the offset of its local header. Directories
 * list their children's paths.
 */
public final class ZipEntryInfo {
    public final FilePath path;
    public final boolean isDirectory;
    public final String comment;
    public final long crc;
    public final long compressedSize;
    public final long size;
    public final int compressionMethod;
    public final long offset;
    /**
     * Starts empty; ZipUtils.buildIndex appends the FilePath of each child linked under this
     * entry.
     */
    public final List children = new ArrayList();

    public ZipEntryInfo(FilePath path, boolean isDirectory, String comment, long crc, long compressedSize, long size,
            int compressionMethod, long offset) {
        this.path = path;
        this.isDirectory = isDirectory;
        this.comment = comment;
        this.crc = crc;
        this.compressedSize = compressedSize;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.offset = offset;
    }
}
