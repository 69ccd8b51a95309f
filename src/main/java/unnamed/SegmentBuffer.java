/*
 * Byte buffer over a circular doubly linked ring of pooled segments, where head.prev is always the
 * tail. Writers ask writableSegment for room at the tail, and readers drop bytes from the head
 * with skip, which hands emptied segments back to SegmentPool. size must stay equal to the sum of
 * limit minus pos over all segments.
 */
package unnamed;

import java.io.EOFException;

/**
 * Bytes held in a ring of segments; size counts the readable bytes of all of them.
 */
public final class SegmentBuffer {
    public Segment head;
    public long size;

    /**
     * Returns the tail segment if it has room for minimumCapacity bytes, else links a new one.
     */
    public Segment writableSegment(int minimumCapacity) {
        // A request must fit in one segment, so values outside 1..Segment.SIZE are rejected rather
        // than split.
        if (minimumCapacity < 1 || minimumCapacity > Segment.SIZE) {
            throw new IllegalArgumentException("unexpected capacity");
        }
        // An empty buffer gets a single segment linked to itself, which is both head and tail.
        if (head == null) {
            Segment result = SegmentPool.take();
            head = result;
            result.prev = result;
            result.next = result;
            return result;
        }
        Segment tail = head.prev;
        // A new segment is appended only when the tail's free space after limit is too small; size
        // is not changed here.
        if (tail.limit + minimumCapacity > Segment.SIZE) {
            tail = tail.push(SegmentPool.take());
        }
        return tail;
    }

    /**
     * Drops byteCount bytes from the head, recycling emptied segments.
     */
    public void skip(long byteCount) throws EOFException {
        while (byteCount > 0) {
            Segment segment = head;
            // Bytes already skipped from earlier segments stay dropped when this throws.
            if (segment == null) {
                throw new EOFException();
            }
            // At most the head's readable bytes go per pass: skip(10) over a head with 4 readable
            // bytes takes 4 here and 6 from the next segment.
            int toSkip = (int) Math.min(byteCount, segment.limit - segment.pos);
            size -= toSkip;
            byteCount -= toSkip;
            segment.pos += toSkip;
            if (segment.pos == segment.limit) {
                // recycle throws for a segment that is still linked, so it is popped off the ring
                // first.
                head = segment.pop();
                SegmentPool.recycle(segment);
            }
        }
    }
}
