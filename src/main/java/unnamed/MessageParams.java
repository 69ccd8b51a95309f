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

    public void setQueueParams(int index, int offset, int size, long presentationTimeUs, int flags) {
        this.index = index;
        this.offset = offset;
        this.size = size;
        this.presentationTimeUs = presentationTimeUs;
        this.flags = flags;
    }
}
