/*
 * Static pass-throughs to zxing's MathUtils. Rounding and each distance overload go straight to
 * the library, which returns its result unchanged.
 */
package unnamed;

import com.google.zxing.common.detector.MathUtils;

/**
 * Rounding and distances for the detectors, handed to zxing's MathUtils.
 */
public final class MathUtil {
    private MathUtil() {
    }

    public static int round(float d) {
        return MathUtils.round(d);
    }

    public static float distance(int aX, int aY, int bX, int bY) {
        // The integer coordinates go to the library's int overload.
        return MathUtils.distance(aX, aY, bX, bY);
    }

    public static float floatDistance(float aX, float aY, float bX, float bY) {
        // The float coordinates go to the library's float overload.
        return MathUtils.distance(aX, aY, bX, bY);
    }
}
