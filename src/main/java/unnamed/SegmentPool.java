/*
 * Global free list of segments shared by all buffers, linked through Segment.next with next as its
 * head. byteCount adds Segment.SIZE for each pooled segment, whatever it holds. Both methods
 * synchronize on the class, so the list and the count always change together.
 */
package unnamed;

/**
 * Keeps unused segments, up to 64 KiB, so buffers can reuse them.
 */
public final class SegmentPool {
    public static final long MAX_SIZE = 64 * 1024;

    public static Segment next;
    public static long byteCount;

    private SegmentPool() {
    }

    public static synchronized Segment take() {
        Segment result = next;
        if (result == null) {
            // An empty pool allocates a fresh segment, which byteCount does not count.
            return new Segment();
        }
        next = result.next;
        // Cleared so the handed-out segment is unlinked, as recycle requires later.
        result.next = null;
        byteCount -= Segment.SIZE;
        return result;
    }

    /**
     * The segment must already be unlinked from its buffer. A full pool drops it.
     */
    public static synchronized void recycle(Segment segment) {
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException();
        }
        if (byteCount + Segment.SIZE > MAX_SIZE) {
            return;
        }
        byteCount += Segment.SIZE;
        segment.next = next;
        // Reset so a reused segment starts empty, with nothing readable.
        segment.pos = 0;
        segment.limit = 0;
        next = segment;
    }
}
