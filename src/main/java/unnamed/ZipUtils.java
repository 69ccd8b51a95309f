/*
 * Parses ZIP central directory file headers into ZipEntryInfo records and links those records into
 * a path index. Each readEntry call consumes exactly one header, including its variable-length
 * name, extra field and comment, so repeated calls walk consecutive headers. buildIndex then sorts
 * the collected entries, adds the root and any missing parent directories, and records the
 * children of each directory. toHex only formats values for error messages.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reading a ZIP central directory. All numbers are little-endian.
 */
public final class ZipUtils {
    private static final int CENTRAL_FILE_HEADER_SIGNATURE = 0x02014b50;
    /**
     * Extra-field record ID of the ZIP64 extended information record. It is the only record whose
     * data is read; all others are skipped.
     */
    private static final int HEADER_ID_ZIP64_EXTENDED_INFO = 0x1;
    /**
     * A 32-bit size or offset equal to this value means the real value is held in the ZIP64
     * record.
     */
    private static final long MAX_ZIP_ENTRY_AND_ARCHIVE_SIZE = 0xffffffffL;
    private static final int BIT_FLAG_ENCRYPTED = 1;

    private ZipUtils() {
    }

    /** "0x" and the value in hexadecimal, as in error messages. */
    public static String toHex(int value) {
        // Negative values print as unsigned two's complement, so -1 gives 0xffffffff.
        return "0x" + Integer.toHexString(value);
    }

    /**
     * Reads one central directory file header and the name, extra field and comment after it.
     * 32-bit sizes and offset set to 0xffffffff are taken from the ZIP64 extra field.
     */
    public static ZipEntryInfo readEntry(BufferedByteInput input) throws IOException {
        int signature = input.readInt();
        if (signature != CENTRAL_FILE_HEADER_SIGNATURE) {
            throw new IOException("bad zip: expected " + toHex(CENTRAL_FILE_HEADER_SIGNATURE) + " but was " + toHex(signature));
        }
        // version made by, version needed to extract
        input.skip(4L);
        // The mask turns the signed short into the range 0 to 65535, so a raw -1 becomes 65535.
        // Encrypted entries are rejected.
        int bitFlag = input.readShort() & 0xffff;
        if ((bitFlag & BIT_FLAG_ENCRYPTED) != 0) {
            throw new IOException("unsupported zip: general purpose bit flag=" + toHex(bitFlag));
        }
        int compressionMethod = input.readShort() & 0xffff;
        // last modified time and date
        input.skip(4L);
        // These masks keep the 32-bit fields unsigned, so a stored 0xffffffff becomes 4294967295
        // and can equal MAX_ZIP_ENTRY_AND_ARCHIVE_SIZE.
        long crc = input.readInt() & 0xffffffffL;
        long compressedSize = input.readInt() & 0xffffffffL;
        long size = input.readInt() & 0xffffffffL;
        int nameSize = input.readShort() & 0xffff;
        int extraSize = input.readShort() & 0xffff;
        int commentByteCount = input.readShort() & 0xffff;
        // disk number start, internal attributes, external attributes
        input.skip(8L);
        long offset = input.readInt() & 0xffffffffL;
        // The name, extra field and comment follow the fixed header in that order, so these reads
        // must stay in that order.
        String name = input.readUtf8(nameSize);
        if (name.indexOf('\0') != -1) {
            throw new IOException("bad zip: filename contains 0x00");
        }

        // Each record is a 2-byte ID and a 2-byte data size, followed by that many bytes. The loop
        // ends exactly at extraSize, or throws if a header or its data would run past it.
        long extraRemaining = extraSize;
        while (extraRemaining > 0) {
            if (extraRemaining < 4) {
                throw new IOException("bad zip: truncated header in extra field");
            }
            int headerId = input.readShort() & 0xffff;
            int dataSize = input.readShort() & 0xffff;
            extraRemaining -= 4;
            if (dataSize > extraRemaining) {
                throw new IOException("bad zip: truncated value in extra field");
            }
            long dataRemaining = dataSize;
            if (headerId == HEADER_ID_ZIP64_EXTENDED_INFO) {
                // ZIP64 values come in a fixed order (size, compressed size, offset), and only for
                // fields that are saturated. For example, if only the offset is saturated and
                // there are 8 data bytes, the first read fills the offset.
                if (size == MAX_ZIP_ENTRY_AND_ARCHIVE_SIZE && dataRemaining >= 8) {
                    size = input.readLong();
                    dataRemaining -= 8;
                }
                if (compressedSize == MAX_ZIP_ENTRY_AND_ARCHIVE_SIZE && dataRemaining >= 8) {
                    compressedSize = input.readLong();
                    dataRemaining -= 8;
                }
                if (offset == MAX_ZIP_ENTRY_AND_ARCHIVE_SIZE && dataRemaining >= 8) {
                    offset = input.readLong();
                    dataRemaining -= 8;
                }
            }
            // Skips whatever the record has left, which is all of it for a non-ZIP64 record, so
            // the next record header lines up.
            input.skip(dataRemaining);
            extraRemaining -= dataSize;
        }
        String comment = input.readUtf8(commentByteCount);
        FilePath path = ResourceScanner.ROOT_PATH.resolve(name);
        // A name ending in a slash marks a directory entry.
        return new ZipEntryInfo(path, name.endsWith("/"), comment, crc, compressedSize, size, compressionMethod, offset);
    }

    /**
     * Maps each path to its entry, in path order, with the root and every missing parent
     * directory added, and each directory listing its children.
     */
    public static LinkedHashMap buildIndex(List entries) {
        FilePath root = ResourceScanner.ROOT_PATH;
        LinkedHashMap result = new LinkedHashMap();
        // The root goes in first as a placeholder, so every upward walk below can end at an entry
        // that already exists.
        result.put(root, new ZipEntryInfo(root, true, "", -1L, -1L, -1L, -1, -1L));
        ArrayList sorted = new ArrayList(entries);
        // Collections.sort is stable, so among equal paths the one earlier in the input is the one
        // kept.
        Collections.sort(sorted, Comparator.comparing((ZipEntryInfo entry) -> entry.path));
        for (Object item : sorted) {
            ZipEntryInfo entry = (ZipEntryInfo) item;
            // A later duplicate does not replace the first entry of a path.
            if (result.containsKey(entry.path)) {
                continue;
            }
            result.put(entry.path, entry);
            // Walks upward, creating each missing ancestor until it reaches one already in the map
            // or a null parent. For example, with only a/b/c.txt present, it inserts a/b/c.txt,
            // then a/b, then a, linking each under the next. Each real entry is therefore inserted
            // before the parents made for it.
            ZipEntryInfo child = entry;
            while (true) {
                FilePath parentPath = child.path.parent();
                if (parentPath == null) {
                    break;
                }
                ZipEntryInfo parent = (ZipEntryInfo) result.get(parentPath);
                // An entry already in the map, whether read or created, has had its own ancestors
                // linked when it was inserted, so adding the child and stopping is enough.
                if (parent != null) {
                    parent.children.add(child.path);
                    break;
                }
                parent = new ZipEntryInfo(parentPath, true, "", -1L, -1L, -1L, -1, -1L);
                result.put(parentPath, parent);
                parent.children.add(child.path);
                child = parent;
            }
        }
        return result;
    }
}
