/*
 * Immutable rectangle with inclusive bounds, so its width is maxX - minX + 1; the second
 * constructor copies another box field by field.
 */
package unnamed;

/** The image rectangle a PDF417 codeword column spans (inclusive pixel bounds). */
public final class BoundsBox {
    public final int minX;
    public final int maxX;
    public final int minY;
    public final int maxY;

    public BoundsBox(int minX, int maxX, int minY, int maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    public BoundsBox(BoundsBox box) {
        this(box.minX, box.maxX, box.minY, box.maxY);
    }
}
