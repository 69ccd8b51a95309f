/*
 * Wraps a zxing BitMatrix, copying its width and height into fields once at construction. get
 * delegates to the matrix with x as the column and y as the row, so bits set later through matrix
 * are seen.
 */
package unnamed;

import com.google.zxing.common.BitMatrix;

/**
 * A 2D grid of bits, true meaning a dark module, over a zxing BitMatrix (matrix); width and
 * height are exposed as fields. Cloneable, as the detector's image field is typed so.
 */
public final class BitGrid implements Cloneable {
    public final BitMatrix matrix;
    public final int width;
    public final int height;

    public BitGrid(BitMatrix matrix) {
        this.matrix = matrix;
        this.width = matrix.getWidth();
        this.height = matrix.getHeight();
    }

    public boolean get(int x, int y) {
        return matrix.get(x, y);
    }
}
