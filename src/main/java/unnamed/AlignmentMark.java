/*
 * Extends ZXing's ResultPoint with a module size, so that candidate patterns can be matched and
 * merged.
 */
package unnamed;

import com.google.zxing.ResultPoint;

/** A QR alignment pattern: its centre and the estimated module size there. */
public final class AlignmentMark extends ResultPoint {
    public final float estimatedModuleSize;

    public AlignmentMark(float posX, float posY, float estimatedModuleSize) {
        super(posX, posY);
        this.estimatedModuleSize = estimatedModuleSize;
    }

    /** Whether a centre at (j, i) with this module size is the same pattern. */
    public boolean aboutEquals(float moduleSize, float i, float j) {
        // i is compared with y and j with x. Positions must lie within one module size on both
        // axes, and sizes must differ by at most 1 or by at most the stored size.
        if (Math.abs(i - getY()) <= moduleSize && Math.abs(j - getX()) <= moduleSize) {
            float moduleSizeDiff = Math.abs(moduleSize - estimatedModuleSize);
            return moduleSizeDiff <= 1.0f || moduleSizeDiff <= estimatedModuleSize;
        }
        return false;
    }

    /** The average of this pattern and a new estimate of it. */
    public AlignmentMark combineEstimate(float i, float j, float newModuleSize) {
        // Plain averages: stored (10, 20) with size 4 and new i 22, j 12 with size 5 give (11, 21)
        // with size 4.5.
        return new AlignmentMark((getX() + j) / 2.0f, (getY() + i) / 2.0f, (estimatedModuleSize + newModuleSize) / 2.0f);
    }
}
