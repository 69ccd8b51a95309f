/*
 * Immutable start and end pair; nothing checks that start does not exceed end.
 */
package unnamed;

/**
 * A range from start to end.
 */
public final class Bounds {
    public final int start;
    public final int end;

    public Bounds(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
