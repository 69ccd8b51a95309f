/*
 * Seek map that reports a fixed duration, reports that seeking is unsupported, and maps every time
 * to the start of the stream.
 */
package unnamed;

/**
 * A seek map for a stream that can only be read from the start.
 */
public final class UnseekableSeekMap implements SeekMap {
    public final long durationUs;
    public final long startPosition;

    public UnseekableSeekMap(long durationUs) {
        this.durationUs = durationUs;
        this.startPosition = 0L;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public long getPosition(long timeUs) {
        // timeUs is ignored, so a seek to any time reads from byte position 0.
        return startPosition;
    }
}
