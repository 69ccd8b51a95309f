/*
 * Defines an immutable 2-D float point with value equality, a 31-based hash and a "(x,y)" string
 * form.
 */
package unnamed;

import com.google.zxing.common.detector.MathUtils;

public class FloatPoint {
    public final float x;
    public final float y;

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Euclidean distance computed by zxing's MathUtils, so points (0,0) and (3,4) give 5.0.
     */
    public static float distance(FloatPoint a, FloatPoint b) {
        return MathUtils.distance(a.x, a.y, b.x, b.y);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FloatPoint) {
            FloatPoint p = (FloatPoint) obj;
            return this.x == p.x && this.y == p.y;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.y) + (Float.floatToIntBits(this.x) * 31);
    }

    @Override
    public final String toString() {
        // Formats as "(x,y)" with no space, for example "(1.0,2.5)".
        return "(" + this.x + "," + this.y + ")";
    }
}
