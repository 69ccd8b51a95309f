/*
 * Immutable record; entryCount and offset are long so ZIP64 values beyond 32 bits fit, while the
 * comment length stays an int.
 */
package unnamed;

/**
 * Where a ZIP's central directory is: its entry count, its offset in the file, and the length of
 * the archive comment.
 */
public final class CentralDirectoryInfo {
    public final long entryCount;
    public final long offset;
    public final int commentLength;

    public CentralDirectoryInfo(long entryCount, long offset, int commentLength) {
        this.entryCount = entryCount;
        this.offset = offset;
        this.commentLength = commentLength;
    }
}
