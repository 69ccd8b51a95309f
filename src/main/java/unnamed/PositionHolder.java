/*
 * Mutable box for one byte position, passed in so the callee can write the seek target back to the
 * caller.
 */
package unnamed;

/**
 * Holds the byte position an extractor asks the caller to seek to.
 */
public final class PositionHolder {
    public long position;
}
