/*
 * Mutable holder of one queued codec input buffer's index, offset, size, timestamp and flags.
 */
package unnamed;

/**
 * The arguments of one queued codec input buffer.
 */
public final class MessageParams {
    public int index;
    public int offset;
    public int size;
    public long presentationTimeUs;
    public int flags;
}
