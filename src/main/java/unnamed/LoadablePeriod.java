/*
 * Describes the loading contract a player drives: ask for more data, reevaluate the buffer, and
 * query loading state and positions.
 */
package unnamed;

/**
 * Something that loads media ahead of playback and reports how far it has got.
 */
public interface LoadablePeriod {
    /** Asks to load more from positionUs; true if loading went on. */
    boolean continueLoading(long positionUs);

    /**
     * Passes the current playback position in microseconds so the period can reconsider what it
     * keeps buffered.
     */
    void reevaluateBuffer(long positionUs);

    boolean isLoading();

    /** End of the buffered media in microseconds, or Long.MIN_VALUE at the end of the source. */
    long getBufferedPositionUs();

    /**
     * The position in microseconds where the next load would start.
     */
    long getNextLoadPositionUs();
}
