/*
 * Interface for seeking in a stream: whether seeking is possible, how long the stream lasts, and
 * where to read from to reach a time.
 */
package unnamed;

/**
 * Maps times to byte positions in a stream.
 */
public interface SeekMap {
    boolean isSeekable();

    /** The duration in microseconds, or -9223372036854775807 if unknown. */
    long getDurationUs();

    /** The byte position to start reading from to reach timeUs. */
    long getPosition(long timeUs);
}
