/*
 * Immutable. Example: x 2, y 5, size 3 pairs old items 2–4 with new items 5–7.
 */
package unnamed;

/**
 * A run of size matching items starting at x in the old list and y in the new list.
 */
public class DiffDiagonal {
    public final int x;
    public final int y;
    public final int size;

    public DiffDiagonal(int x, int y, int size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }
}
