/*
 * Manages a fixed 8192-byte array together with its links in a ring: pop removes a segment and
 * hands back the next one, and push inserts one after this segment.
 */
package unnamed;

/**
 * A piece of a SegmentBuffer: bytes from pos up to limit of data are readable, bytes from limit on
 * are free. Segments of one buffer form a circular doubly linked list.
 */
public final class Segment {
    public static final int SIZE = 8192;

    public final byte[] data;
    public int pos;
    public int limit;
    public Segment next;
    public Segment prev;

    public Segment() {
        this.data = new byte[SIZE];
    }

    /**
     * Unlinks this segment and returns its successor, or null when it was the only one.
     */
    public Segment pop() {
        // Example: in the ring A, B, C, A.pop() returns B and leaves B and C linked to each other.
        // A lone segment points to itself, so pop returns null.
        Segment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }

    /**
     * Links segment right after this one and returns it.
     */
    public Segment push(Segment segment) {
        // This segment must already be linked, since next is dereferenced. The old links of the
        // inserted segment are overwritten.
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }
}
